/*
 * Turns the server's reply to a report into a toast: the body is parsed as JSON and its msg shown
 * whatever the code, so success and failure differ only in the text.
 */
package app.shared.core.page.observers;

import app.network.SocketCallback;

import com.google.gson.JsonObject;
import com.obnotro.vayaalite.views.activity.AnchorPageActivity;

import core.json.GsonProvider;

/** Shows the server's answer to a report. */
public class ReportCallback extends SocketCallback<String> {
    private final AnchorPageActivity activity;

    public ReportCallback(AnchorPageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onNext(String body) {
        activity.showToast(GsonProvider.get().fromJson(body, JsonObject.class).get("msg").getAsString());
    }
}
