/*
 * When a logout response arrives, ignores its body and posts LogoutTask on the fragment's root
 * view to run after 500 ms.
 */
package app.social.ui;

import app.net.BaseObserver;

public final class LogoutObserver extends BaseObserver {
    public final MeFragment fragment;

    public LogoutObserver(MeFragment fragment) {
        super();
        this.fragment = fragment;
    }

    @Override
    public void onNext(Object t) {
        // Posting to the root view runs the task on that view's thread.
        this.fragment.getBinding().rootLayout.postDelayed(new LogoutTask(this), 500L);
    }
}
