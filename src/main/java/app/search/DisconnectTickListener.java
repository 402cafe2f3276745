/*
 * Receives the total seconds elapsed from a TickTimer; once 30 or more have passed, it shows a
 * notice and finishes the call.
 */
package app.search;

import app.util.TickTimer;

import com.obnotro.vayaalite.R;
import com.obnotro.vayaalite.views.activity.VideoChatActivity;

/** Counts the seconds without network; after 30 the call ends. */
public class DisconnectTickListener implements TickTimer.Listener {
    static final long LIMIT_SECONDS = 30;
    private final VideoChatActivity activity;

    public DisconnectTickListener(VideoChatActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onTick(long totalElapsedSeconds) {
        // At 29 seconds nothing happens; a tick at 30 or any later tick ends the call.
        if (totalElapsedSeconds >= LIMIT_SECONDS) {
            activity.showNotice(activity.getString(R.string.network_lost_call_ended));
            VideoChatActivity.Companion.finishCall(activity);
        }
    }
}
