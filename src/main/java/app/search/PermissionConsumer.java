/*
 * Sees each permission result in turn. The first refusal marks the call ended, shows a notice and
 * closes the call; later refusals do nothing.
 */
package app.search;

import com.obnotro.vayaalite.R;
import com.obnotro.vayaalite.views.activity.VideoChatActivity;
import com.tbruyelle.rxpermissions2.Permission;

import io.reactivex.functions.Consumer;

/** A refused permission hangs up: there is no video chat without camera and microphone. */
public class PermissionConsumer implements Consumer<Permission> {
    private final VideoChatActivity activity;

    public PermissionConsumer(VideoChatActivity activity) {
        this.activity = activity;
    }

    @Override
    public void accept(Permission permission) {
        // The ended check stops a second refusal from closing the call twice, and
        // PermissionCompleteAction then skips starting the engine.
        if (!permission.granted && !activity.isCallEnded()) {
            activity.setCallEnded(true);
            activity.showNotice(activity.getString(R.string.permission_denied));
            VideoChatActivity.Companion.closeCall(activity);
        }
    }
}
