package app.socket;

import android.util.Log;

import app.lite.core.listener.MessageListener;
import app.lite.core.user.UserSession;
import app.lite.core.util.RxSchedulers;
import app.lite.core.util.SingletonHolder;

import c.f.a.a.j_2;

import com.google.gson.JsonObject;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.obnotro.vayaalite.entity.SocketPolling;

import g.a.b.o;
import g.a.b.t;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;

import kotlin.Unit;
import kotlin.jvm.internal.DefaultConstructorMarker;

import java.net.URI;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import org.json.JSONObject;

import rxhttp.wrapper.param.RxHttp;

public final class SocketManager {
    public static final Companion Companion = new Companion(null);
    public g.a.b.d_2 manager;
    public o socket;
    public int pollErrorCount;
    public Disposable pollingTask;
    public final List<MessageListener> messageListeners = new ArrayList<>();
    // Message ids already handled, per message type
    public final Map<String, List<String>> receivedMsgIds = new LinkedHashMap<>();
    public String currentMsgId = "";
    public String currentRoomMsgId = "";
    public String currentPlatformMsgId = "";

    public static final class Companion extends SingletonHolder<SocketManager, Unit> {
        public Companion(DefaultConstructorMarker marker) {
            super(SocketManagerFactory.INSTANCE);
        }
    }

    public SocketManager() {
    }

    public final void connect() {
        o currentSocket = this.socket;
        if (currentSocket != null) {
            j_2.a(new Object[]{"Connect" + currentSocket.hashCode()});
            j_2.a("log", (Object) ("Connect" + currentSocket.hashCode()));
            currentSocket.b("connect", new ConnectHandler(currentSocket, this));
            currentSocket.b("connect_error", EventLogger.CONNECT_ERROR);
            currentSocket.b("connect_timeout", EventLogger.CONNECT_TIMEOUT);
            currentSocket.b("connecting", EventLogger.CONNECTING);
            currentSocket.b("disconnect", new EventRouter(0, this));
            currentSocket.b("reconnect", EventLogger.RECONNECT);
            currentSocket.b("reconnect_error", EventLogger.RECONNECT_ERROR);
            currentSocket.b("reconnect_failed", EventLogger.RECONNECT_FAILED);
            currentSocket.b("reconnect_attempt", EventLogger.RECONNECT_ATTEMPT);
            currentSocket.b("reconnecting", EventLogger.RECONNECTING);
            currentSocket.b("push_message", new EventRouter(1, this));
            currentSocket.b("room_message", new EventRouter(2, this));
            currentSocket.b("platform_message", new EventRouter(3, this));
            g.a.g.a.a(new g.a.b.q(currentSocket));
            startPolling(3L);
        } else {
            String uid = UserSession.Companion.getInstance().getUid();
            String token = UserSession.Companion.getInstance().getToken();
            j_2.b("uid:" + uid + ",token" + (token.length() == 0 ? "" : "***"));
            if (!(uid.length() == 0) && !(token.length() == 0)) {
                try {
                    j_2.b("initSocket" + hashCode());
                    if (manager == null) {
                        g.a.b.b options = new g.a.b.b();
                        options.d = false;
                        options.p = "uid=" + uid + "&token=" + token;
                        manager = new g.a.b.d_2(new URI("http://pro.service.example/socket.io"), options);
                        StringBuilder builder = new StringBuilder().append("initManager");
                        g.a.b.d_2 createdManager = manager;
                        builder.append(createdManager == null ? 0 : createdManager.hashCode());
                        j_2.b(new Object[]{builder.toString()});
                    }
                    g.a.b.d_2 currentManager = manager;
                    socket = currentManager == null ? null : currentManager.b("/");
                } catch (Exception e) {
                    e.printStackTrace();
                    Log.e("SocketManager", "Failed to connect");
                    j_2.a("log", (Object) ("initSocketError" + e.getMessage()));
                }
                connect();
            } else {
                LiveEventBus.get("logged_device").post(2);
            }
        }
    }

    public final void disconnect() {
        StringBuilder builder = new StringBuilder().append("Disconnect");
        builder.append(hashCode());
        j_2.a("log", (Object) builder.toString());
        j_2.a(new Object[]{"Disconnect" + hashCode()});
        g.a.c.a emitter = socket;
        if (emitter != null) {
            emitter.a_5.remove("connect");
            emitter.a_5.remove("disconnect");
            emitter.a_5.remove("reconnect");
            emitter.a_5.remove("push_message");
            emitter.a_5.remove("room_message");
            emitter.a_5.remove("platform_message");
        }
        o currentSocket = socket;
        if (currentSocket != null) {
            g.a.g.a.a(new t(currentSocket));
        }
        Disposable disposable = pollingTask;
        if (disposable != null) {
            disposable.dispose();
        }
        messageListeners.clear();
        receivedMsgIds.clear();
        currentMsgId = "";
        currentRoomMsgId = "";
        currentPlatformMsgId = "";
        socket = null;
        manager = null;
    }

    public final void removeMessageListener(MessageListener messageListener) {
        messageListeners.remove(messageListener);
    }

    public static final void dispatchEvent(SocketManager socketManager, String type, Object[] args) {
        try {
            if (args.length != 0) {
                Object first = args[0];
                // The payload is a JSON string with the message id, command id and content
                if (first instanceof String) {
                    JSONObject object = new JSONObject((String) first);
                    String msgId = object.optString("msg_id");
                    int cmdId = object.optInt("cmd_id");
                    String content = object.optString("send_data");
                    socketManager.handleMessage(type, msgId, cmdId, content, false);
                }
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    public final void handleMessage(String type, String msgId, int cmdId, String content, boolean isPolling) {
        j_2.b("receiverMessage:MessageType:" + type + ",msgId:" + msgId + ",isPolling:" + isPolling);
        j_2.a("log", (Object) ("receiverMessage:MessageType:" + type + ",msgId:" + msgId + ",isPolling:" + isPolling));
        if (receivedMsgIds.get(type) == null) {
            receivedMsgIds.put(type, new ArrayList<>());
        }
        List<String> ids = receivedMsgIds.get(type);
        if (ids != null && !ids.contains(msgId)) {
            ids.add(msgId);
            String lastMsgId = "";
            switch (type.hashCode()) {
                case -1878135749:
                    if (type.equals("platform_message")) {
                        lastMsgId = currentPlatformMsgId;
                        break;
                    }
                    break;
                case -826598237:
                    if (type.equals("room_message")) {
                        lastMsgId = currentRoomMsgId;
                        break;
                    }
                    break;
                case 679713762:
                    if (type.equals("push_message")) {
                        lastMsgId = currentMsgId;
                        break;
                    }
                    break;
            }
            // Keep the newest id seen for this message type
            if (lastMsgId.length() == 0 || (lastMsgId.length() > 0 && Long.parseLong(msgId) > Long.parseLong(lastMsgId))) {
                switch (type.hashCode()) {
                    case -1878135749:
                        if (type.equals("platform_message")) {
                            currentPlatformMsgId = msgId;
                            break;
                        }
                        break;
                    case -826598237:
                        if (type.equals("room_message")) {
                            currentRoomMsgId = msgId;
                            break;
                        }
                        break;
                    case 679713762:
                        if (type.equals("push_message")) {
                            currentMsgId = msgId;
                            break;
                        }
                        break;
                }
            }
            for (MessageListener messageListener : messageListeners) {
                messageListener.onMessage(cmdId, content);
            }
            if (!isPolling) {
                JsonObject jsonObject = new JsonObject();
                jsonObject.addProperty("code", (Number) 200);
                jsonObject.addProperty("message", "");
                jsonObject.addProperty("content", "");
                jsonObject.addProperty("msg_id", msgId);
                o currentSocket = socket;
                if (currentSocket != null) {
                    currentSocket.a("ack", jsonObject);
                }
            }
        }
    }

    public final void startPolling(long delay) {
        Disposable disposable = this.pollingTask;
        if (disposable != null) {
            disposable.dispose();
        }
        // Pulls pending messages every 3 seconds
        this.pollingTask = Observable.interval(delay, 3L, TimeUnit.SECONDS).compose(RxSchedulers.ioToMain).subscribe(new Consumer<Long>() {
            @Override
            public void accept(Long tick) {
                j_2.b("轮询:" + tick);
                j_2.a("log", (Object) ("轮询:" + tick));
                SocketManager socketManager = SocketManager.this;
                long tickValue = tick;
                RxHttp.postEncryptJson("/sio/message/pull").add("msg_id", socketManager.currentMsgId).asResponse(SocketPolling.class).compose(RxSchedulers.ioToMain).subscribe(new PollingCallback(socketManager, tickValue));
            }
        }, ErrorLogger.INSTANCE, new Action() {
            @Override
            public final void run() {
                j_2.a("log", (Object) "轮询关闭");
                Disposable task = SocketManager.this.pollingTask;
                if (task != null) {
                    task.dispose();
                }
            }
        });
    }

    public final void addMessageListener(MessageListener messageListener) {
        messageListeners.add(messageListener);
    }

    // Rethrows the original exception without wrapping or declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    public SocketManager(DefaultConstructorMarker marker) {
    }
}
