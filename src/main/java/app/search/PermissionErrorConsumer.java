/*
 * A single shared instance, reached through INSTANCE because the constructor is private, writes a
 * failed permission request's error to the log.
 */
package app.search;

import android.util.Log;

import io.reactivex.functions.Consumer;

/** Logs a failed permission request. */
public final class PermissionErrorConsumer implements Consumer<Throwable> {
    public static final PermissionErrorConsumer INSTANCE = new PermissionErrorConsumer();

    private PermissionErrorConsumer() {
    }

    @Override
    public void accept(Throwable error) {
        Log.e("Permission", "request failed", error);
    }
}
