// Stand-in for Firebase (not served): a failed sign-in.
package com.google.firebase.auth;

public class FirebaseException extends Exception {
    public FirebaseException(String message) {
        super(message);
    }
}
