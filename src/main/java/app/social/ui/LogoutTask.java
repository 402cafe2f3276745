/*
 * Finishes a logout. It calls clear on the user store's editor, runs the session logout helper
 * with an empty callback, then starts the login activity as a fresh task. It throws
 * NullPointerException if the fragment is no longer attached to an activity at either check.
 */
package app.social.ui;

import android.content.Intent;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import app.store.UserStore;
import app.util.SessionHelper;

import com.obnotro.vayaalite.views.activity.LoginActivity;

import kotlin.Pair;

import org.jetbrains.anko.internals.AnkoInternals;

public final class LogoutTask implements Runnable {
    public final LogoutObserver parent;

    public LogoutTask(LogoutObserver logoutObserver) {
        this.parent = logoutObserver;
    }

    @Override
    public final void run() {
        // Clearing happens before the attachment checks, so it runs even when the task later
        // throws.
        UserStore.Companion.getInstance().edit().clear();
        FragmentActivity activity = this.parent.fragment.getActivity();
        if (activity != null) {
            SessionHelper.logout(activity, new LogoutCallback());
            Fragment fragment = this.parent.fragment;
            FragmentActivity activity2 = fragment.getActivity();
            if (activity2 != null) {
                Intent intent = AnkoInternals.createIntent(activity2, LoginActivity.class, new Pair[0]);
                // CLEAR_TASK together with NEW_TASK replaces the current back stack, so going back
                // does not return to the logged-in screens.
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                fragment.startActivity(intent);
                return;
            }
            throw new NullPointerException();
        }
        throw new NullPointerException();
    }
}
