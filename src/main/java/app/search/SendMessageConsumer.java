/*
 * Turns a successful send reply into a local message entry, named after the current user and
 * stamped with the current time in seconds. It appends the entry to the message adapter and
 * scrolls to it; a nonzero code shows the server's message instead.
 */
package app.search;

import app.ext.TimeKt;
import app.network.SocketCallback;

import com.google.gson.JsonObject;
import com.obnotro.vayaalite.entity.MessagDetail;
import com.obnotro.vayaalite.entity.UserInfo;
import com.obnotro.vayaalite.views.activity.VideoChatActivity;

import core.json.GsonProvider;

/** A sent message joins the list here (its echo from the socket is skipped); a refusal shows why. */
public class SendMessageConsumer extends SocketCallback<String> {
    private final VideoChatActivity activity;
    private final String text;

    public SendMessageConsumer(VideoChatActivity activity, String text) {
        this.activity = activity;
        this.text = text;
    }

    @Override
    public void onNext(String body) {
        JsonObject reply = GsonProvider.get().fromJson(body, JsonObject.class);
        // Parsing runs on the delivering thread, while the code check and the adapter changes run
        // on the UI thread.
        activity.runOnUiThread(() -> {
            if (reply.get("code").getAsInt() != 0) {
                activity.showNotice(reply.get("msg").getAsString());
                return;
            }
            UserInfo me = activity.getUserInfo();
            MessagDetail detail = new MessagDetail();
            // A missing user gives an empty sender name rather than a failure.
            detail.setFrom_name(me == null ? "" : me.getName());
            detail.setC_time(TimeKt.currentSeconds());
            detail.setContext(text);
            activity.getMessageAdapter().addData(detail);
            // Size minus one is the entry just added, so a first message scrolls to position 0.
            activity.binding.giftList.scrollToPosition(activity.getMessageAdapter().getData().size() - 1);
        });
    }
}
