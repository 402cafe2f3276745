package app.socket;

import android.app.Activity;

import app.lite.core.listener.MessageListener;

import com.blankj.utilcode.util.GsonUtils;
import com.obnotro.vayaalite.entity.MarkeCall;

/** Takes the incoming-call push: the phone rings and the call screen opens while the app is in front. */
public final class IncomingCallListener implements MessageListener {
    /** Push command id of an incoming call; its content is the caller's MarkeCall. */
    public static final int CMD_INCOMING_CALL = 10001;
    /**
     * The activity is held for as long as this listener stays registered.
     */
    private final Activity activity;

    public IncomingCallListener(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onMessage(int cmdId, String content) {
        // Other command ids are ignored.
        if (cmdId == CMD_INCOMING_CALL) {
            MarkeCall call = GsonUtils.fromJson(content, MarkeCall.class);
            // Parsing stays on the calling thread, and ringing starts on the activity's UI thread.
            activity.runOnUiThread(() -> CallSoundPlayer.getInstance(activity).startRinging(call));
        }
    }
}
