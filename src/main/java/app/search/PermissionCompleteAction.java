package app.search;

import com.obnotro.vayaalite.views.activity.VideoChatActivity;

import io.reactivex.functions.Action;

/** Every permission was answered: the video starts unless a refusal ended the call. */
public class PermissionCompleteAction implements Action {
    private final VideoChatActivity activity;

    public PermissionCompleteAction(VideoChatActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        // PermissionConsumer sets the ended flag on a refusal, so the engine never starts after
        // one.
        if (!activity.isCallEnded()) {
            activity.initRtcEngine();
        }
    }
}
