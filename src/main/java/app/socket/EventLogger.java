/*
 * Socket.IO listener that only logs connection-lifecycle events. Each shared constant carries an
 * eventId that picks which event name call writes to the debug log and the log file.
 * SocketManager.connect registers these constants on the socket. The ids do not follow field
 * order: RECONNECTING is 0 and RECONNECT_ATTEMPT is 7.
 */
package app.socket;

import com.blankj.utilcode.util.LogUtils;

public final class EventLogger implements io.socket.emitter.Emitter.Listener {
    public static final EventLogger CONNECT_ERROR = new EventLogger(1);
    public static final EventLogger CONNECT_TIMEOUT = new EventLogger(2);
    public static final EventLogger CONNECTING = new EventLogger(3);
    public static final EventLogger RECONNECT;
    public static final EventLogger RECONNECT_ATTEMPT;
    public static final EventLogger RECONNECT_ERROR;
    public static final EventLogger RECONNECT_FAILED;
    public static final EventLogger RECONNECTING;
    /**
     * Selects the branch in call. Only 0 through 7 are handled; any other id makes call throw a
     * NullPointerException through throw null.
     */
    public final int eventId;

    static {
        EventLogger eventLogger = new EventLogger(4);
        RECONNECT = eventLogger;
        EventLogger eventLogger2 = new EventLogger(5);
        RECONNECT_ERROR = eventLogger2;
        EventLogger eventLogger3 = new EventLogger(6);
        RECONNECT_FAILED = eventLogger3;
        EventLogger eventLogger4 = new EventLogger(7);
        RECONNECT_ATTEMPT = eventLogger4;
        EventLogger eventLogger5 = new EventLogger(0);
        RECONNECTING = eventLogger5;
    }

    public EventLogger(int eventId) {
        this.eventId = eventId;
    }

    @Override
    public final void call(Object[] args) {
        switch (eventId) {
            case 0:
                LogUtils.d("EVENT_RECONNECTING");
                LogUtils.file("log", "EVENT_RECONNECTING");
                return;
            case 1:
                // The error and attempt branches (ids 1, 5 and 7) append args[0], so they need at
                // least one argument or they throw ArrayIndexOutOfBoundsException. The other
                // branches ignore args.
                LogUtils.d("EVENT_CONNECT_ERROR:" + args[0]);
                LogUtils.file("log", "EVENT_CONNECT_ERROR:" + args[0]);
                return;
            case 2:
                LogUtils.d("EVENT_CONNECT_TIMEOUT");
                LogUtils.file("log", "EVENT_CONNECT_TIMEOUT");
                return;
            case 3:
                LogUtils.d("EVENT_CONNECTING");
                LogUtils.file("log", "EVENT_CONNECTING");
                return;
            case 4:
                LogUtils.d("EVENT_RECONNECT");
                LogUtils.file("log", "EVENT_RECONNECT");
                return;
            case 5:
                LogUtils.d("EVENT_RECONNECT_ERROR:" + args[0]);
                LogUtils.file("log", "EVENT_RECONNECT_ERROR:" + args[0]);
                return;
            case 6:
                LogUtils.d("EVENT_RECONNECT_FAILED");
                LogUtils.file("log", "EVENT_RECONNECT_FAILED");
                return;
            case 7:
                LogUtils.d("EVENT_RECONNECT_ATTEMPT" + args[0]);
                LogUtils.file("log", "EVENT_RECONNECT_ATTEMPT" + args[0]);
                return;
            default:
                throw null;
        }
    }
}
