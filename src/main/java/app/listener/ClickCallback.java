package app.listener;

/** A click reported by a custom view. */
public interface ClickCallback {
    /**
     * Carries no view or position; the implementer knows its source.
     */
    void onClick();
}
