/*
 * Overlays gift animations. Each showGift call adds its own centered ImageView, looks the gift up
 * in the session's gift list, scales it from 30% to full size over half a second, and removes it
 * three seconds later. Several gifts can overlap.
 */
package com.obnotro.vayaalite.views.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.ImageView;

import app.session.UserSession;

import com.bumptech.glide.Glide;
import com.obnotro.vayaalite.entity.Gift;
import com.obnotro.vayaalite.entity.GiftListData;

/**
 * Shows a sent gift's animation over the video chat.
 */
public class GiftLayout extends FrameLayout {
    public GiftLayout(Context context) {
        super(context);
    }

    public GiftLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Shows the gift's icon (tagged with gid), grown in and shown for 3 s. */
    public void showGift(String gid) {
        ImageView image = new ImageView(getContext());
        image.setTag(gid);
        // 120 dp in pixels; at density 3, for example, this is 360 px.
        int size = (int) (120 * getResources().getDisplayMetrics().density);
        addView(image, new LayoutParams(size, size, Gravity.CENTER));
        GiftListData gifts = UserSession.getInstance().getGiftListData();
        // With no list in the session, a new GiftListData's list is searched; an unmatched gid
        // still animates an empty image.
        for (Gift gift : gifts == null ? new GiftListData().getList() : gifts.getList()) {
            if (gift.getGid().equals(gid)) {
                Glide.with(this).load(gift.getGicon()).into(image);
            }
        }
        image.setScaleX(0.3f);
        image.setScaleY(0.3f);
        image.animate().scaleX(1f).scaleY(1f).setDuration(500L);
        postDelayed(() -> removeView(image), 3000L);
    }
}
