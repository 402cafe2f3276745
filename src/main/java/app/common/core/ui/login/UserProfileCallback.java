/*
 * Completes the login flow: the fetched profile's user info replaces the session's, then the main
 * screen starts and the login screen closes.
 */
package app.common.core.ui.login;

import android.content.Intent;

import app.network.SocketCallback;
import app.session.UserSession;

import com.obnotro.vayaalite.entity.MyUserInfo;
import com.obnotro.vayaalite.views.activity.LoginActivity;
import com.obnotro.vayaalite.views.activity.MainActivity;

/** Stores the profile in the session and opens the main screen. */
public class UserProfileCallback extends SocketCallback<MyUserInfo> {
    private final LoginActivity activity;

    public UserProfileCallback(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onNext(MyUserInfo myUserInfo) {
        UserSession.getInstance().setUserInfo(myUserInfo.getUser_info());
        activity.startActivity(new Intent(activity, MainActivity.class));
        // finish() removes the login screen from the back stack, so Back from the main screen does
        // not return to it.
        activity.finish();
    }
}
