package com.obnotro.vayaalite.views.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.LinearLayout;

/**
 * A row of stars showing a rating.
 */
public class RatingBar extends LinearLayout {
    public RatingBar(Context context) {
        super(context);
    }

    public RatingBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Shows five stars, the first {@code star} (rounded) of them filled. */
    public void setStar(float star) {
        // Clears the old stars so that repeated calls do not add more.
        removeAllViews();
        for (int i = 0; i < 5; i++) {
            ImageView view = new ImageView(getContext());
            // Math.round means 3.5 fills 4 stars and 3.4 fills 3. Above 5 all five are filled;
            // below 0.5 none are.
            view.setImageResource(i < Math.round(star) ? android.R.drawable.btn_star_big_on : android.R.drawable.btn_star_big_off);
            addView(view);
        }
    }
}
