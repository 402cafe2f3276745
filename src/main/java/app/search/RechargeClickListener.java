/*
 * A click on the recharge prompt calls the activity's showGiftDialog, passing the activity
 * captured at construction.
 */
package app.search;

import android.view.View;

import com.obnotro.vayaalite.views.activity.VideoChatActivity;

/** The recharge prompt's button: opens the coins dialog. */
public class RechargeClickListener implements View.OnClickListener {
    private final VideoChatActivity activity;

    public RechargeClickListener(VideoChatActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        VideoChatActivity.Companion.showGiftDialog(activity);
    }
}
