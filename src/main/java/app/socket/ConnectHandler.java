/*
 * Runs when the socket connects. It logs the event, disposes the HTTP polling that SocketManager
 * started as a fallback, and reports this device's aid, uid and phone id to the server. The status
 * goes out on the manager's current socket rather than the one this handler was registered on. It
 * is sent only when App.aid is non-empty.
 */
package app.socket;

import app.session.UserSession;

import com.blankj.utilcode.util.LogUtils;

import com.google.gson.JsonObject;
import com.obnotro.vayaalite.App;

import io.socket.client.Socket;

import io.reactivex.disposables.Disposable;

public final class ConnectHandler implements io.socket.emitter.Emitter.Listener {
    public final Socket socket;
    public final SocketManager owner;

    public ConnectHandler(Socket socket, SocketManager socketManager) {
        this.socket = socket;
        this.owner = socketManager;
    }

    @Override
    public final void call(Object[] args) {
        LogUtils.d("EVENT_CONNECT" + socket.hashCode());
        LogUtils.file("log", "EVENT_CONNECT" + socket.hashCode());
        Disposable pollingTask = owner.pollingTask;
        // pollingTask is null until startPolling first runs.
        if (pollingTask != null) {
            pollingTask.dispose();
        }
        if (App.aid.length() > 0) {
            SocketManager socketManager = owner;
            String aid = App.aid;
            String uid = UserSession.Companion.getInstance().getUid();
            com.blankj.utilcode.util.GsonUtils.getGson();
            JsonObject jsonObject = new JsonObject();
            jsonObject.addProperty("aid", aid);
            jsonObject.addProperty("uid", uid);
            jsonObject.addProperty("phone_id", App.phoneId);
            Socket currentSocket = socketManager.socket;
            if (currentSocket != null) {
                // The server's reply is discarded through NoOpCallback.
                currentSocket.emit("upload_status", jsonObject, new NoOpCallback());
            }
        }
    }
}
