/*
 * Listens for a Firebase sign-in task. On success it passes the auth instance's current user to a
 * callback; on failure it only logs the task's exception.
 */
package app.common.core.util;

import androidx.annotation.NonNull;

import app.common.core.callback.FirebaseUserCallback;

import com.blankj.utilcode.util.LogUtils;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.auth.AuthResult;
import com.google.firebase.auth.FirebaseAuth;

/** Hands the signed-in Firebase user to the callback once the sign-in task completes. */
public class FirebaseSignInListener<T> implements OnCompleteListener<AuthResult> {
    private final FirebaseAuth auth;
    private final FirebaseUserCallback callback;

    public FirebaseSignInListener(FirebaseAuth auth, FirebaseUserCallback callback) {
        this.auth = auth;
        this.callback = callback;
    }

    @Override
    public void onComplete(@NonNull Task<AuthResult> task) {
        if (task.isSuccessful()) {
            // The user is read from the FirebaseAuth instance rather than from the task result,
            // and the callback receives it typed as Object.
            callback.onResult(auth.getCurrentUser());
        } else {
            LogUtils.e(task.getException());
        }
    }
}
