package app.listener;

/** Hands one item to the caller. */
public interface DataCallback<T> {
    /**
     * Called once for each item handed over, such as a tapped gift.
     */
    void onData(T data);
}
