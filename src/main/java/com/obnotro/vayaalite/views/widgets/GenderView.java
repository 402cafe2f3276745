package com.obnotro.vayaalite.views.widgets;

import android.content.Context;
import android.util.AttributeSet;
import androidx.appcompat.widget.AppCompatTextView;

/**
 * Shows a user's gender and age.
 */
public class GenderView extends AppCompatTextView {
    public GenderView(Context context) {
        super(context);
    }

    public GenderView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Shows the gender sign (1 male, else female) and the age. */
    public void bindGenderAndAge(int gender, int age) {
        // For example, gender 1 and age 25 give "♂ 25". Every other gender value shows the female
        // sign.
        setText((gender == 1 ? "\u2642 " : "\u2640 ") + age);
    }
}
