/*
 * Handles the server's reply to a follow or unfollow request on the profile page. A nonzero code
 * shows the reply's msg as a toast and changes nothing, while code 0 flips the stored status and
 * the follow icon.
 */
package app.shared.core.page.observers;

import app.network.SocketCallback;

import com.google.gson.JsonObject;
import com.obnotro.vayaalite.R;
import com.obnotro.vayaalite.views.activity.AnchorPageActivity;

import core.json.GsonProvider;

/** A follow (status 0) or unfollow (status 1) answer: on success the status and the icon flip. */
public class FollowCallback extends SocketCallback<String> {
    private final AnchorPageActivity activity;
    private final int status;

    public FollowCallback(AnchorPageActivity activity, int status) {
        this.activity = activity;
        this.status = status;
    }

    @Override
    public void onNext(String body) {
        JsonObject reply = GsonProvider.get().fromJson(body, JsonObject.class);
        if (reply.get("code").getAsInt() != 0) {
            activity.showToast(reply.get("msg").getAsString());
            return;
        }
        // Status 0 becomes 1 and any other value becomes 0; the icon below uses the same test.
        activity.setFollowStatus(status == 0 ? 1 : 0);
        activity.binding.bottomMenu.vFollowIcon.setImageResource(status == 0 ? R.drawable.ic_followed : R.drawable.btn_follow);
    }
}
