package app.common.core.callback;

/** Receives the Firebase user after sign-in. */
public interface FirebaseUserCallback {
    /**
     * it is what FirebaseAuth.getCurrentUser() returned, typed as Object, and may be null.
     */
    void onResult(Object it);
}
