/*
 * Keeps one Socket.IO connection per process for push, room and platform messages, with HTTP
 * polling as a fallback. connect builds a Manager and root socket from the user session when none
 * exists. It then calls itself to register listeners, open the socket and start polling.
 * ConnectHandler stops polling once connected, and a disconnect event restarts it. Messages from
 * both paths go through handleMessage, which drops ids already seen per type, tracks the newest
 * id, notifies listeners and acks socket deliveries. disconnect clears listeners, seen ids,
 * tracked ids, socket and manager, so the next connect starts over.
 */
package app.socket;

import android.util.Log;

import app.lite.core.listener.MessageListener;
import app.config.ServerConfig;
import app.session.UserSession;
import app.lite.core.util.RxSchedulers;
import app.lite.core.util.SingletonHolder;

import com.blankj.utilcode.util.LogUtils;

import com.google.gson.JsonObject;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.obnotro.vayaalite.entity.SocketPolling;

import io.socket.client.Manager;
import io.socket.client.Socket;
import io.socket.emitter.Emitter;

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
    /**
     * Shared SingletonHolder whose factory is SocketManagerFactory; getInstance goes through it.
     */
    public static final Companion Companion = new Companion(null);
    public static final Companion HOLDER = Companion;
    /**
     * Created in connect only while null and reused afterwards. Its handshake query fixes the uid
     * and token at creation, so a new session needs disconnect to null it first.
     */
    public Manager manager;
    public Socket socket;
    /**
     * Counts consecutive failed pulls; PollingCallback resets it on success.
     */
    public int pollErrorCount;
    public Disposable pollingTask;
    public final List<MessageListener> messageListeners = new ArrayList<>();
    // Message ids already handled, per message type
    public final Map<String, List<String>> receivedMsgIds = new LinkedHashMap<>();
    /**
     * Newest push message id known, sent as msg_id in every pull. Empty means no id yet, which
     * makes handleMessage accept the next id without comparing.
     */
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

    public static SocketManager getInstance(Unit unit) {
        return Companion.getInstance(unit);
    }

    public final void connect() {
        // With an existing socket, listeners are attached and the socket is opened. Otherwise a
        // socket is built first and connect recurses once into this branch.
        Socket currentSocket = this.socket;
        if (currentSocket != null) {
            LogUtils.v(new Object[]{"Connect" + currentSocket.hashCode()});
            LogUtils.file("log", "Connect" + currentSocket.hashCode());
            // disconnect later turns off the connect, disconnect, reconnect and three message
            // listeners. The EventLogger ones stay on the socket.
            currentSocket.on("connect", new ConnectHandler(currentSocket, this));
            currentSocket.on("connect_error", EventLogger.CONNECT_ERROR);
            currentSocket.on("connect_timeout", EventLogger.CONNECT_TIMEOUT);
            currentSocket.on("connecting", EventLogger.CONNECTING);
            currentSocket.on("disconnect", new EventRouter(0, this));
            currentSocket.on("reconnect", EventLogger.RECONNECT);
            currentSocket.on("reconnect_error", EventLogger.RECONNECT_ERROR);
            currentSocket.on("reconnect_failed", EventLogger.RECONNECT_FAILED);
            currentSocket.on("reconnect_attempt", EventLogger.RECONNECT_ATTEMPT);
            currentSocket.on("reconnecting", EventLogger.RECONNECTING);
            currentSocket.on("push_message", new EventRouter(1, this));
            currentSocket.on("room_message", new EventRouter(2, this));
            currentSocket.on("platform_message", new EventRouter(3, this));
            currentSocket.connect();
            // Polling starts 3 seconds after the connect request and runs until ConnectHandler
            // disposes it on connection.
            startPolling(3L);
        } else {
            String uid = UserSession.Companion.getInstance().getUid();
            String token = UserSession.Companion.getInstance().getToken();
            // The token is masked in the log: an empty token prints nothing, any other prints
            // three asterisks.
            LogUtils.d("uid:" + uid + ",token" + (token.length() == 0 ? "" : "***"));
            // Without both a uid and a token, no socket is built and the logged_device event is
            // posted with 2 instead.
            if (!(uid.length() == 0) && !(token.length() == 0)) {
                try {
                    LogUtils.d("initSocket" + hashCode());
                    if (manager == null) {
                        Manager.Options options = new Manager.Options();
                        options.secure = false;
                        options.query = "uid=" + uid + "&token=" + token;
                        // A malformed socketUrl throws URISyntaxException into the catch below,
                        // which logs it and returns without connecting.
                        manager = new Manager(new URI(ServerConfig.socketUrl + "/socket.io"), options);
                        StringBuilder builder = new StringBuilder().append("initManager");
                        Manager createdManager = manager;
                        builder.append(createdManager == null ? 0 : createdManager.hashCode());
                        LogUtils.d(new Object[]{builder.toString()});
                    }
                    Manager currentManager = manager;
                    socket = currentManager == null ? null : currentManager.socket("/");
                } catch (Exception e) {
                    e.printStackTrace();
                    Log.e("SocketManager", "Failed to connect");
                    LogUtils.file("log", "initSocketError" + e.getMessage());
                    return;
                }
                // The recursive call now finds a socket (unless manager.socket gave null) and
                // takes the first branch.
                connect();
            } else {
                LiveEventBus.get("logged_device").post(2);
            }
        }
    }

    public final void disconnect() {
        StringBuilder builder = new StringBuilder().append("Disconnect");
        builder.append(hashCode());
        LogUtils.file("log", builder.toString());
        LogUtils.v(new Object[]{"Disconnect" + hashCode()});
        // Only these six handlers are removed before closing; the socket itself is dropped further
        // down.
        Emitter emitter = socket;
        if (emitter != null) {
            emitter.off("connect");
            emitter.off("disconnect");
            emitter.off("reconnect");
            emitter.off("push_message");
            emitter.off("room_message");
            emitter.off("platform_message");
        }
        Socket currentSocket = socket;
        if (currentSocket != null) {
            currentSocket.disconnect();
        }
        Disposable disposable = pollingTask;
        if (disposable != null) {
            disposable.dispose();
        }
        // Clearing listeners means callers must add theirs again after the next connect.
        messageListeners.clear();
        receivedMsgIds.clear();
        currentMsgId = "";
        currentRoomMsgId = "";
        currentPlatformMsgId = "";
        // Nulling socket and manager makes the next connect build a new Manager with the session's
        // current uid and token.
        socket = null;
        manager = null;
    }

    public final void removeMessageListener(MessageListener messageListener) {
        messageListeners.remove(messageListener);
    }

    /**
     * Handles only a non-empty args whose first item is a String; other payloads are ignored.
     * optString and optInt give an empty string and 0 for missing keys. Malformed JSON throws
     * JSONException, which sneakyThrow rethrows unchanged to the caller.
     */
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

    /**
     * Deduplication is per type: the same msgId under push and room counts as two messages. Each
     * id list only grows until disconnect clears it.
     */
    public final void handleMessage(String type, String msgId, int cmdId, String content, boolean isPolling) {
        LogUtils.d("receiverMessage:MessageType:" + type + ",msgId:" + msgId + ",isPolling:" + isPolling);
        LogUtils.file("log", "receiverMessage:MessageType:" + type + ",msgId:" + msgId + ",isPolling:" + isPolling);
        if (receivedMsgIds.get(type) == null) {
            receivedMsgIds.put(type, new ArrayList<>());
        }
        List<String> ids = receivedMsgIds.get(type);
        if (ids != null && !ids.contains(msgId)) {
            ids.add(msgId);
            String lastMsgId = "";
            // Picks the tracked id for this type. An unknown type leaves lastMsgId empty, and the
            // update switch below then matches nothing.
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
            // Listeners get every new id, even one older than the tracked id, with the raw content
            // string.
            for (MessageListener messageListener : messageListeners) {
                messageListener.onMessage(cmdId, content);
            }
            // Only socket deliveries are acked with their msg_id; polled messages send no ack.
            if (!isPolling) {
                JsonObject jsonObject = new JsonObject();
                jsonObject.addProperty("code", 200);
                jsonObject.addProperty("message", "");
                jsonObject.addProperty("content", "");
                jsonObject.addProperty("msg_id", msgId);
                Socket currentSocket = socket;
                if (currentSocket != null) {
                    currentSocket.emit("ack", jsonObject);
                }
            }
        }
    }

    public final void startPolling(long delay) {
        // Any earlier interval is disposed first, so only one polling loop runs per manager.
        Disposable disposable = this.pollingTask;
        if (disposable != null) {
            disposable.dispose();
        }
        // Pulls pending messages every 3 seconds
        this.pollingTask = Observable.interval(delay, 3L, TimeUnit.SECONDS).compose(RxSchedulers.ioToMain).subscribe(new Consumer<Long>() {
            @Override
            public void accept(Long tick) {
                LogUtils.d("轮询:" + tick);
                LogUtils.file("log", "轮询:" + tick);
                SocketManager socketManager = SocketManager.this;
                long tickValue = tick;
                // Each tick starts its own encrypted pull without waiting for the previous one, so
                // slow replies can overlap. The tick number is passed only for logging.
                RxHttp.postEncryptJson("/sio/message/pull").add("msg_id", socketManager.currentMsgId).asResponse(SocketPolling.class).compose(RxSchedulers.ioToMain).subscribe(new PollingCallback(socketManager, tickValue));
            }
        }, ErrorLogger.INSTANCE, new Action() {
            @Override
            public final void run() {
                LogUtils.file("log", "轮询关闭");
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

    /**
     * Used by SocketManagerFactory; the marker is ignored.
     */
    public SocketManager(DefaultConstructorMarker marker) {
    }
}
