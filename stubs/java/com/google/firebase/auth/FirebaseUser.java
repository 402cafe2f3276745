// Stand-in for Firebase Auth (not served): the signed-in user, read from the id token's claims.
package com.google.firebase.auth;

import android.net.Uri;

import org.json.JSONObject;

public class FirebaseUser {
    private final JSONObject claims;

    FirebaseUser(JSONObject claims) {
        this.claims = claims;
    }

    public String getDisplayName() {
        return claims.optString("name", null);
    }

    public Uri getPhotoUrl() {
        String picture = claims.optString("picture", null);
        return picture == null ? null : Uri.parse(picture);
    }

    public String getEmail() {
        return claims.optString("email", null);
    }
}
