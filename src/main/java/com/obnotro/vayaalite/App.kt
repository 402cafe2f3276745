package com.obnotro.vayaalite

import android.app.Application
import android.content.Context
import com.facebook.FacebookSdk
import com.obnotro.vayaalite.billing.BillingClientLifecycle

class App : Application() {

    /** The Play billing client, shared by the screens that sell coins. */
    val billingClientLifecycle by lazy { BillingClientLifecycle(this) }

    override fun onCreate() {
        super.onCreate()
        // Must run before any getAppContext call; the lateinit field throws if read earlier.
        context = this
        FacebookSdk.sdkInitialize(this)
    }

    companion object {
        private lateinit var context: Context

        @JvmStatic
        fun getAppContext(): Context = context

        /** The other user and the phone id of the current call. */
        @JvmField
        var aid = ""

        @JvmField
        var phoneId = ""

        /** The same globals as [aid] and [phoneId], under the names the call screen writes. */
        var callAid: String
            get() = aid
            set(value) {
                // Writes through, so callAid and aid always hold the same value.
                aid = value
            }

        var callPhoneId: String
            get() = phoneId
            set(value) {
                // Same write-through as callAid, for phoneId.
                phoneId = value
            }
    }
}
