package com.obnotro.vayaalite.views.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import app.listener.ClickCallback;

/**
 * The small video window that can be swapped with the large one.
 */
public class CustomViews extends FrameLayout {
    public CustomViews(Context context) {
        super(context);
    }

    public CustomViews(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** A tap on the window asks to swap it with the large one. */
    public void setSwitchClickListener(ClickCallback callback) {
        // Replaces any earlier click listener on this view. The callback receives no view
        // argument.
        setOnClickListener(v -> callback.onClick());
    }
}
