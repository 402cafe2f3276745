package app.network;

import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import com.obnotro.vayaalite.App;
import com.obnotro.vayaalite.entity.ErrorInfo;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/** A request's observer: subclasses take onNext, failures arrive as {@link ErrorInfo}. */
public abstract class SocketCallback<T> implements Observer<T> {
    /**
     * The disposable is not kept, so this callback cannot dispose its own stream.
     */
    @Override
    public void onSubscribe(Disposable d) {
    }

    @Override
    public void onError(Throwable e) {
        // Every Throwable is wrapped, so subclasses handle a single error type.
        onError(new ErrorInfo(e));
    }

    /** Shows the message as a toast. */
    public void onError(ErrorInfo errorInfo) {
        toast(errorInfo.getErrorMsg());
    }

    @Override
    public void onComplete() {
    }

    private static void toast(String msg) {
        // Posted to the main looper because errors may arrive on any thread. The application
        // context does not depend on any screen.
        new Handler(Looper.getMainLooper()).post(() -> Toast.makeText(App.getAppContext(), msg, Toast.LENGTH_SHORT).show());
    }
}
