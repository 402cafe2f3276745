package app.search;

import com.obnotro.vayaalite.R;
import com.obnotro.vayaalite.entity.Wallet;
import com.obnotro.vayaalite.views.activity.VideoChatActivity;

/** The payer's balance each minute: shown, and a recharge prompt when it no longer covers a minute. */
public class TimerCoinsConsumer extends CoinsConsumer {
    public TimerCoinsConsumer(VideoChatActivity activity) {
        super(activity);
    }

    @Override
    public void onNext(Wallet wallet) {
        // The balance is shown first, whether or not a prompt follows.
        super.onNext(wallet);
        // parseInt throws on a non-numeric balance. The prompt appears when the balance is below
        // one minute's price, for example 20 coins against a price of 30.
        if (Integer.parseInt(wallet.getCoins()) < activity.getMarkeCall().getPrice()) {
            activity.runOnUiThread(() -> VideoChatActivity.Companion.showRechargeTips(activity,
                    activity.getString(R.string.no_coins_recharge)));
        }
    }
}
