package com.obnotro.vayaalite.views.activity;

import app.network.SocketCallback;

/** The outgoing call's close was answered (closed now, or already gone): the calling screen ends. */
public class CloseCallObserver extends SocketCallback<String> {
    private final MakeCallActivity activity;

    public CloseCallObserver(MakeCallActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onNext(String body) {
        // Any answer ends the calling screen; the body is not read.
        activity.finish();
    }
}
