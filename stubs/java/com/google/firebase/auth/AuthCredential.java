// Stand-in for Firebase Auth (not served): a credential carrying a Google id token.
package com.google.firebase.auth;

import android.util.Base64;

import org.json.JSONException;
import org.json.JSONObject;

public class AuthCredential {
    private final String idToken;

    AuthCredential(String idToken) {
        this.idToken = idToken;
    }

    /** The id token's payload, the JSON middle part of the JWT. */
    JSONObject claims() {
        try {
            String payload = idToken.split("\\.")[1];
            return new JSONObject(new String(Base64.decode(payload, Base64.URL_SAFE | Base64.NO_WRAP | Base64.NO_PADDING), "UTF-8"));
        } catch (JSONException | java.io.UnsupportedEncodingException | ArrayIndexOutOfBoundsException e) {
            throw new IllegalArgumentException(e);
        }
    }
}
