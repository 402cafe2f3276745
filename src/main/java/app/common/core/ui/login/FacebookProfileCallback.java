package app.common.core.ui.login;

import com.blankj.utilcode.util.LogUtils;
import com.facebook.AccessToken;
import com.facebook.GraphRequest;
import com.facebook.GraphResponse;
import com.obnotro.vayaalite.views.activity.LoginActivity;

import org.json.JSONObject;

/** Logs in to the server with the Facebook token and the email of the Graph profile. */
public class FacebookProfileCallback implements GraphRequest.GraphJSONObjectCallback {
    /** The login type the server knows Facebook logins by. */
    public static final int LOGIN_TYPE = 0;
    private final LoginActivity activity;
    private final AccessToken token;

    public FacebookProfileCallback(LoginActivity activity, AccessToken token) {
        this.activity = activity;
        this.token = token;
    }

    @Override
    public void onCompleted(JSONObject object, GraphResponse response) {
        // A null object means the Graph request failed, so the error is logged and no server login
        // is sent.
        if (object == null) {
            LogUtils.e(response.getError());
            return;
        }
        // optString does not throw when the profile lacks an email, so the login is still sent.
        LoginActivity.loginWithToken(activity, token.getToken(), LOGIN_TYPE, object.optString("email"));
    }
}
