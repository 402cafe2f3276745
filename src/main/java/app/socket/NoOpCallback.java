package app.socket;

public final class NoOpCallback implements g.a.b.a {
    @Override
    public void call(Object... args) {
        // The server's acknowledgement is not used
    }
}
