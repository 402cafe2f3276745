package app.socket;

/**
 * Passing an Ack with emit makes it ask the server for an acknowledgement.
 */
public final class NoOpCallback implements io.socket.client.Ack {
    @Override
    public void call(Object... args) {
        // The server's acknowledgement is not used
    }
}
