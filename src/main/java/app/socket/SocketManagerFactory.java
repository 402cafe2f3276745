/*
 * Kotlin function object that SocketManager's SingletonHolder calls to build the single instance;
 * invoke ignores its Unit argument and returns a new SocketManager.
 */
package app.socket;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class SocketManagerFactory extends Lambda<SocketManager> implements Function1<Unit, SocketManager> {
    public static final SocketManagerFactory INSTANCE = new SocketManagerFactory();

    public SocketManagerFactory() {
        super(1);
    }

    @Override
    public final SocketManager invoke(Unit it) {
        return new SocketManager(null);
    }
}
