/*
 * Handles the reply to a call request. Code 0 reads the call from data and opens MakeCallActivity
 * by class name, with the call as the marke_call extra. Code 50 shows the no-coins dialog, and any
 * other code shows the message.
 */
package app.shared.core.page.observers;

import android.content.Intent;

import app.network.SocketCallback;

import com.google.gson.JsonObject;
import com.obnotro.vayaalite.entity.ErrorInfo;
import com.obnotro.vayaalite.entity.MarkeCall;
import com.obnotro.vayaalite.views.activity.AnchorPageActivity;
import com.obnotro.vayaalite.views.activity.AnchorPageActivityKt;

import core.json.GsonProvider;

/** The answer to a call request: the outgoing call screen, the recharge offer (code 50) or the message. */
public class ApplyCallback extends SocketCallback<String> {
    private final AnchorPageActivity activity;

    public ApplyCallback(AnchorPageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onNext(String body) {
        // Requests are re-enabled first, so even a reply that fails to parse has already allowed
        // another request.
        activity.setCanApplyCall(true);
        JsonObject reply = GsonProvider.get().fromJson(body, JsonObject.class);
        int code = reply.get("code").getAsInt();
        if (code == 0) {
            MarkeCall call = GsonProvider.get().fromJson(reply.get("data"), MarkeCall.class);
            activity.startActivity(new Intent().setClassName(activity, "com.obnotro.vayaalite.views.activity.MakeCallActivity")
                    .putExtra("marke_call", call));
        } else if (code == 50) {
            AnchorPageActivityKt.showNoCoinsDialog(activity);
        } else {
            activity.showToast(reply.get("msg").getAsString());
        }
    }

    @Override
    public void onError(ErrorInfo errorInfo) {
        // The failure path re-enables requests too, so a failed request also allows another.
        activity.setCanApplyCall(true);
        super.onError(errorInfo);
    }
}
