package app.util;

import androidx.fragment.app.FragmentActivity;

import app.session.UserSession;

public final class SessionHelper {
    public interface Callback {
        void onComplete();
    }

    /** Ends the session. */
    public static void logout(FragmentActivity activity, Callback callback) {
        UserSession.getInstance().logout();
        callback.onComplete();
    }
}
