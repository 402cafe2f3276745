package app.lite.core.listener;

/** Receives the pushes that SocketManager dispatches. */
public interface MessageListener {
    /**
     * cmdId picks the kind of push, such as 10029 for a blur change. content is its body.
     */
    void onMessage(int cmdId, String content);
}
