/*
 * Receives the outcome of a Facebook login for a given LoginActivity. Success hands the access
 * token to the activity's profile request; cancel and error are only logged.
 */
package app.common.core.ui.login;

import com.blankj.utilcode.util.LogUtils;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.login.LoginResult;
import com.obnotro.vayaalite.views.activity.LoginActivity;

/** A Facebook login result asks the Graph API for the profile. */
public class FacebookLoginCallback implements FacebookCallback<LoginResult> {
    private final LoginActivity activity;

    public FacebookLoginCallback(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(LoginResult result) {
        LoginActivity.requestFacebookProfile(activity, result.getAccessToken());
    }

    @Override
    public void onCancel() {
        // Nothing further happens on cancel or error, so the login screen stays as it is.
        LogUtils.d("facebook login cancelled");
    }

    @Override
    public void onError(FacebookException error) {
        LogUtils.e(error);
    }
}
