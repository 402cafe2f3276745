// Stand-in for Firebase Auth (sign-in service, not served): signs in locally from the claims of a
// Google id token, with only the members the app calls.
package com.google.firebase.auth;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public class FirebaseAuth {
    private static final FirebaseAuth INSTANCE = new FirebaseAuth();
    private FirebaseUser currentUser;

    public static FirebaseAuth getInstance() {
        return INSTANCE;
    }

    public FirebaseUser getCurrentUser() {
        return currentUser;
    }

    /** A Google credential becomes a signed-in user whose name, photo and email come from its id token. */
    public Task<AuthResult> signInWithCredential(AuthCredential credential) {
        // This task is already complete on return; Firebase's completes later.
        try {
            currentUser = new FirebaseUser(credential.claims());
        } catch (RuntimeException e) {
            return Tasks.forException(new FirebaseException("invalid id token"));
        }
        final FirebaseUser user = currentUser;
        return Tasks.forResult(new AuthResult() {
            @Override
            public FirebaseUser getUser() {
                return user;
            }
        });
    }
}
