/*
 * Parses the follow request's reply and shows the server's message on a nonzero code; otherwise it
 * flips the activity's following flag and swaps the button image.
 */
package app.search;

import app.network.SocketCallback;

import com.google.gson.JsonObject;
import com.obnotro.vayaalite.R;
import com.obnotro.vayaalite.views.activity.VideoChatActivity;

import core.json.GsonProvider;

/** The follow toggle's answer: on success the state and the button flip. */
public class FollowConsumer extends SocketCallback<String> {
    private final VideoChatActivity activity;
    private final boolean wasFollowing;

    public FollowConsumer(VideoChatActivity activity, boolean wasFollowing) {
        this.activity = activity;
        this.wasFollowing = wasFollowing;
    }

    @Override
    public void onNext(String body) {
        JsonObject reply = GsonProvider.get().fromJson(body, JsonObject.class);
        if (reply.get("code").getAsInt() != 0) {
            activity.showNotice(reply.get("msg").getAsString());
            return;
        }
        activity.setFollowing(!wasFollowing);
        // wasFollowing is the state captured when the request was made, so both the flag and the
        // image are derived from it rather than from the activity's current flag.
        activity.binding.followButton.setImageResource(wasFollowing ? R.drawable.btn_follow : R.drawable.local_follow);
    }
}
