/*
 * Socket.IO listener whose route number decides what an event does. Route 0 logs a disconnect and
 * restarts HTTP polling at once. Routes 1 to 3 hand the raw arguments to
 * SocketManager.dispatchEvent, tagged as push, room or platform message. For every handled route
 * the owner must be a SocketManager, or the cast fails.
 */
package app.socket;

import com.blankj.utilcode.util.LogUtils;

public final class EventRouter implements io.socket.emitter.Emitter.Listener {
    public final int route;
    public final Object owner;

    public EventRouter(int route, Object owner) {
        this.route = route;
        this.owner = owner;
    }

    @Override
    public final void call(Object[] args) {
        switch (route) {
            case 0:
                LogUtils.d("EVENT_DISCONNECT");
                LogUtils.file("log", "EVENT_DISCONNECT");
                ((SocketManager) owner).startPolling(0L);
                return;
            case 1:
                SocketManager socketManager = (SocketManager) owner;
                SocketManager.dispatchEvent(socketManager, "push_message", args);
                return;
            case 2:
                SocketManager roomManager = (SocketManager) owner;
                SocketManager.dispatchEvent(roomManager, "room_message", args);
                return;
            case 3:
                SocketManager platformManager = (SocketManager) owner;
                SocketManager.dispatchEvent(platformManager, "platform_message", args);
                return;
            default:
                throw null;
        }
    }
}
