/*
 * Builds the Google sign-in options once, on first access. The options ask for an id token tied to
 * the web client id string resource, and for the email.
 */
package app.common.core.util

import com.blankj.utilcode.util.StringUtils
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import com.obnotro.vayaalite.R

/** Google sign-in options, asking for the id token and the email. */
object GoogleLoginHelper {
    @JvmField
    val signInOptions: Lazy<GoogleSignInOptions> = lazy {
        GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
            .requestIdToken(StringUtils.getString(R.string.default_web_client_id))
            .requestEmail()
            .build()
    }

    interface TokenCallback {
        fun onToken(result: String?)
    }
}
