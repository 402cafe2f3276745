/*
 * A blank view as tall as the status bar, as BarUtils reports it, and as wide as its parent
 * allows; placed at a screen's top, it keeps content below the bar.
 */
package com.obnotro.vayaalite.views.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.blankj.utilcode.util.BarUtils;

/**
 * Takes the status bar's place at the top of a screen.
 */
public class StatusBarViewPlaceHolder extends View {
    public StatusBarViewPlaceHolder(Context context) {
        super(context);
    }

    public StatusBarViewPlaceHolder(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec), BarUtils.getStatusBarHeight());
    }
}
