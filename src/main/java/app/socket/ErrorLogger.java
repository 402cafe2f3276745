package app.socket;

import c.f.a.a.j_2;

public final class ErrorLogger<T> implements io.reactivex.functions.Consumer {
    public static final ErrorLogger INSTANCE = new ErrorLogger<>();

    @Override
    public void accept(Object obj) {
        Throwable throwable = (Throwable) obj;
        j_2.a("log", (Object) ("轮询Rx异常:" + throwable.getMessage()));
        j_2.a(new Object[]{throwable.toString()});
    }
}
