/*
 * Logs out in a fixed order: the user session ends first, then the socket disconnects, then the
 * callback runs. The activity argument is not used.
 */
package app.util;

import androidx.fragment.app.FragmentActivity;

import app.session.UserSession;
import app.socket.SocketManager;

import kotlin.Unit;

public final class SessionHelper {
    public interface Callback {
        void onComplete();
    }

    /** Ends the session. */
    public static void logout(FragmentActivity activity, Callback callback) {
        UserSession.getInstance().logout();
        SocketManager.getInstance(Unit.INSTANCE).disconnect();
        callback.onComplete();
    }
}
