/*
 * Handles a successful visitor login. The returned user goes into the shared session, then the
 * login screen fetches the profile, the same steps the other login result callback takes.
 */
package app.common.core.ui.login;

import app.network.SocketCallback;
import app.session.UserSession;

import com.obnotro.vayaalite.entity.UserInfo;
import com.obnotro.vayaalite.views.activity.LoginActivity;

/** A visitor login stores the session, then fetches the profile. */
public class LoginVisitorCallback extends SocketCallback<UserInfo> {
    private final LoginActivity activity;

    public LoginVisitorCallback(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onNext(UserInfo userInfo) {
        UserSession.getInstance().login(userInfo);
        LoginActivity.fetchUserProfile(activity);
    }
}
