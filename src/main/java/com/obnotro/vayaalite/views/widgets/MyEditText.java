/*
 * An AppCompatEditText with just the two standard constructors, so it can be built in code or from
 * XML layouts.
 */
package com.obnotro.vayaalite.views.widgets;

import android.content.Context;
import android.util.AttributeSet;
import androidx.appcompat.widget.AppCompatEditText;

/**
 * The app's text input.
 */
public class MyEditText extends AppCompatEditText {
    public MyEditText(Context context) {
        super(context);
    }

    public MyEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
