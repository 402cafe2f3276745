package app.search;

import app.network.SocketCallback;

import com.obnotro.vayaalite.views.activity.VideoChatActivity;

/** The hang-up was answered (closed now, or already gone): the call ends here too. */
public class CloseCallConsumer extends SocketCallback<String> {
    private final VideoChatActivity activity;

    public CloseCallConsumer(VideoChatActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onNext(String body) {
        // This runs whatever the body says, so any answer ends the call on this side.
        VideoChatActivity.Companion.finishCall(activity);
    }
}
