// Stand-in for FlycoTabLayout (not served): CommonTabLayout, one title view per CustomTabEntity.
package com.flyco.tablayout;

import android.content.Context;
import android.util.AttributeSet;

import com.flyco.tablayout.listener.CustomTabEntity;

import java.util.ArrayList;

public class CommonTabLayout extends TabStrip {
    public CommonTabLayout(Context context) {
        this(context, null);
    }

    public CommonTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Only titles are shown; FlycoTabLayout also shows each entry's icons.
     */
    public void setTabData(ArrayList<CustomTabEntity> tabEntitys) {
        CharSequence[] titles = new CharSequence[tabEntitys.size()];
        for (int i = 0; i < titles.length; i++) titles[i] = tabEntitys.get(i).getTabTitle();
        setTitles(titles);
    }
}
