/*
 * Error handler for the polling stream: it casts the item to Throwable and logs its message to
 * file and its text verbosely.
 */
package app.socket;

import com.blankj.utilcode.util.LogUtils;

public final class ErrorLogger<T> implements io.reactivex.functions.Consumer {
    public static final ErrorLogger INSTANCE = new ErrorLogger<>();

    @Override
    public void accept(Object obj) {
        Throwable throwable = (Throwable) obj;
        LogUtils.file("log", "轮询Rx异常:" + throwable.getMessage());
        LogUtils.v(new Object[]{throwable.toString()});
    }
}
