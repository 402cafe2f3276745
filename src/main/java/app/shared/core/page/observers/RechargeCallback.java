/*
 * Click listener that shows a CoinsDialog tagged "CoinsDialog" in the profile activity's support
 * fragment manager, building a fresh dialog on every click.
 */
package app.shared.core.page.observers;

import android.view.View;

import app.dialog.CoinsDialog;

import com.obnotro.vayaalite.views.activity.AnchorPageActivity;

/** The recharge offer's positive button: opens the coins dialog. */
public class RechargeCallback implements View.OnClickListener {
    private final AnchorPageActivity activity;

    public RechargeCallback(AnchorPageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        new CoinsDialog().show(activity.getSupportFragmentManager(), "CoinsDialog");
    }
}
