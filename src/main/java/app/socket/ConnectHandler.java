package app.socket;

import app.lite.core.user.UserSession;

import c.f.a.a.j_2;

import com.google.gson.JsonObject;
import com.obnotro.vayaalite.App;

import g.a.b.o;

import io.reactivex.disposables.Disposable;

public final class ConnectHandler implements g.a.c.a.a_2 {
    public final o socket;
    public final SocketManager owner;

    public ConnectHandler(o socket, SocketManager socketManager) {
        this.socket = socket;
        this.owner = socketManager;
    }

    @Override
    public final void call(Object[] args) {
        j_2.b("EVENT_CONNECT" + socket.hashCode());
        j_2.a("log", (Object) ("EVENT_CONNECT" + socket.hashCode()));
        Disposable pollingTask = owner.pollingTask;
        if (pollingTask != null) {
            pollingTask.dispose();
        }
        if (App.aid.length() > 0) {
            SocketManager socketManager = owner;
            String aid = App.aid;
            String uid = UserSession.Companion.getInstance().getUid();
            c.f.a.a.q.a();
            JsonObject jsonObject = new JsonObject();
            jsonObject.addProperty("aid", aid);
            jsonObject.addProperty("uid", uid);
            jsonObject.addProperty("phone_id", App.phoneId);
            o currentSocket = socketManager.socket;
            if (currentSocket != null) {
                currentSocket.a("upload_status", jsonObject, new NoOpCallback());
            }
        }
    }
}
