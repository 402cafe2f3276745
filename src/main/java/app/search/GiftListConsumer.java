package app.search;

import app.network.SocketCallback;
import app.session.UserSession;

import com.obnotro.vayaalite.entity.GiftListData;
import com.obnotro.vayaalite.views.activity.VideoChatActivity;

/** The gifts on sale: cached for the session and offered in the gift panel. */
public class GiftListConsumer extends SocketCallback<GiftListData> {
    private final VideoChatActivity activity;

    public GiftListConsumer(VideoChatActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onNext(GiftListData data) {
        // The session cache is set on the calling thread. The activity's list changes on the UI
        // thread.
        UserSession.getInstance().setGiftListData(data);
        activity.runOnUiThread(() -> {
            // The list is cleared and refilled in place, so anything holding it sees the new
            // gifts.
            activity.getGiftList().clear();
            activity.getGiftList().addAll(data.getList());
        });
    }
}
