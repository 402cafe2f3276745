/*
 * Parses the send-gift reply and branches on its code. Code 0 shows the gift by its id in the gift
 * view and asks for a new balance, code 50 shows the recharge prompt, and any other code shows the
 * server's message.
 */
package app.search;

import app.network.SocketCallback;

import com.google.gson.JsonObject;
import com.obnotro.vayaalite.R;
import com.obnotro.vayaalite.entity.Gift;
import com.obnotro.vayaalite.views.activity.VideoChatActivity;

import core.json.GsonProvider;

/** A sent gift plays here and the balance is refreshed; code 50 offers a recharge. */
public class SendGiftConsumer extends SocketCallback<String> {
    private final VideoChatActivity activity;
    private final Gift gift;

    public SendGiftConsumer(VideoChatActivity activity, Gift gift) {
        this.activity = activity;
        this.gift = gift;
    }

    @Override
    public void onNext(String body) {
        JsonObject reply = GsonProvider.get().fromJson(body, JsonObject.class);
        int code = reply.get("code").getAsInt();
        if (code == 0) {
            activity.binding.giftView.showGift(gift.getGid());
            VideoChatActivity.Companion.updateCoin(activity);
        } else if (code == 50) {
            // Code 50 is handled apart from other failures, so the user gets the recharge offer
            // instead of the raw message.
            VideoChatActivity.Companion.showRechargeTips(activity, activity.getString(R.string.no_coins_recharge));
        } else {
            activity.showNotice(reply.get("msg").getAsString());
        }
    }
}
