/*
 * Wraps an Observable so its work subscribes on the io scheduler and its results arrive on the
 * main thread. A progress dialog with the given message shows on subscription.
 */
package app.common.core.util;

import android.app.Activity;
import android.app.ProgressDialog;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.ObservableTransformer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/** Runs the request on io, delivers on main and shows a progress dialog while it runs. */
public final class DialogTransformer<T> implements ObservableTransformer<T, T> {
    private final Activity activity;
    private final String message;

    public DialogTransformer(Activity activity, String message) {
        this.activity = activity;
        this.message = message;
    }

    @Override
    public ObservableSource<T> apply(Observable<T> upstream) {
        ProgressDialog dialog = new ProgressDialog(activity);
        dialog.setMessage(message);
        // doFinally dismisses the dialog whether the stream completes, fails or is disposed. A new
        // dialog is created on every apply call, so each wrapped stream has its own.
        return upstream.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(d -> dialog.show())
                .doFinally(dialog::dismiss);
    }
}
