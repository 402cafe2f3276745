package app.search;

import android.util.Log;

import app.network.SocketCallback;

/** The answer to a blur change; the other side learns of it through its 10029 push. */
public class BlockCameraConsumer extends SocketCallback<String> {
    @Override
    public void onNext(String body) {
        // The answer is only logged; nothing in the UI changes.
        Log.d("BlockCamera", body);
    }
}
