package app.lite.core.util;

import io.reactivex.ObservableTransformer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * The transformer is raw, so compose(ioToMain) keeps the upstream's element type but gives an
 * unchecked warning.
 */
public final class RxSchedulers {
    /** Subscribes on io and delivers on the main thread. */
    public static final ObservableTransformer ioToMain =
            upstream -> upstream.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
}
