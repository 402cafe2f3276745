package app.net;

import app.network.SocketCallback;

import com.obnotro.vayaalite.entity.ErrorInfo;

/** A request's observer with failures as {@link ErrorInfo}. */
public abstract class BaseObserver extends SocketCallback<Object> {
    @Override
    public void onError(ErrorInfo errorInfo) {
        // Failures go through onFailure, whose default is SocketCallback's toast.
        onFailure(errorInfo);
    }

    /**
     * An override that skips super also skips the toast.
     */
    public void onFailure(ErrorInfo errorInfo) {
        super.onError(errorInfo);
    }
}
