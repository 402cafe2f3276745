/*
 * Completion callback passed to the session logout helper. It does nothing when called.
 */
package app.social.ui;

import app.util.SessionHelper;

public final class LogoutCallback implements SessionHelper.Callback {
    public LogoutCallback() {
    }

    @Override
    public void onComplete() {
    }
}
