/*
 * Takes a fresh wallet and writes its coins into each open gift panel of the video chat;
 * TimerCoinsConsumer extends it with a recharge check.
 */
package app.search;

import androidx.fragment.app.Fragment;

import app.dialog.GiftDialogs;
import app.network.SocketCallback;

import com.obnotro.vayaalite.entity.Wallet;
import com.obnotro.vayaalite.views.activity.VideoChatActivity;

/** A fresh balance: shown in the gift panel when it is open. */
public class CoinsConsumer extends SocketCallback<Wallet> {
    protected final VideoChatActivity activity;

    public CoinsConsumer(VideoChatActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onNext(Wallet wallet) {
        // The fragment scan and text update are posted to the UI thread, whatever thread delivered
        // the wallet.
        activity.runOnUiThread(() -> {
            for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
                if (fragment instanceof GiftDialogs) {
                    ((GiftDialogs) fragment).setCoins(wallet.getCoins());
                }
            }
        });
    }
}
