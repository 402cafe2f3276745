// Stand-in for FlycoTabLayout (not served): SegmentTabLayout, one title view per title.
package com.flyco.tablayout;

import android.content.Context;
import android.util.AttributeSet;

public class SegmentTabLayout extends TabStrip {
    public SegmentTabLayout(Context context) {
        this(context, null);
    }

    public SegmentTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * An empty array gives no tabs; FlycoTabLayout throws.
     */
    public void setTabData(String[] titles) {
        setTitles(titles);
    }
}
