/*
 * Handles a successful server login: it logs the login type and user id, stores the user in the
 * shared session, then asks the login screen to fetch the full profile.
 */
package app.common.core.ui.login;

import android.util.Log;

import app.network.SocketCallback;
import app.session.UserSession;

import com.obnotro.vayaalite.entity.UserInfo;
import com.obnotro.vayaalite.views.activity.LoginActivity;

/** A Google or Facebook login (loginType) stores the session, then fetches the profile. */
public class LoginResultCallback extends SocketCallback<UserInfo> {
    private final LoginActivity activity;
    private final int loginType;

    public LoginResultCallback(LoginActivity activity, int loginType) {
        this.activity = activity;
        this.loginType = loginType;
    }

    @Override
    public void onNext(UserInfo userInfo) {
        // loginType is used only in this log line.
        Log.i("login", "type=" + loginType + " uid=" + userInfo.getUid());
        UserSession.getInstance().login(userInfo);
        LoginActivity.fetchUserProfile(activity);
    }
}
