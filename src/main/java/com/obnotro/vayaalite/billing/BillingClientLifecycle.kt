/*
 * Holds one Play BillingClient, which connects on an observed owner's ON_CREATE and closes on its
 * ON_DESTROY. When setup finishes, it queries the product ids most recently passed to
 * querySkuDetails, so callers may ask before the client is ready. That answer fills
 * productListLiveData, and launchBillingFlow looks up a product's details there. Purchases in the
 * PURCHASED state go to purchaseListener, and non-OK results go to purchaseErrorLiveData. consume
 * then frees a verified product so it can be bought again.
 */
package com.obnotro.vayaalite.billing

import android.app.Activity
import android.app.Application
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClient.BillingResponseCode
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.ConsumeParams
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesUpdatedListener
import com.android.billingclient.api.SkuDetails
import com.android.billingclient.api.SkuDetailsParams

/** The Play billing client, connected while an observing screen lives; shared through the App. */
class BillingClientLifecycle(private val app: Application) : LifecycleEventObserver, BillingClientStateListener,
    PurchasesUpdatedListener {

    /** Play's details of the queried products, by product id. */
    val productListLiveData = MutableLiveData<Map<String, SkuDetails>>()
    /**
     * Receives non-OK purchase updates, posted from Play's callback. It is also set directly when
     * launchBillingFlow cannot start.
     */
    val purchaseErrorLiveData = MutableLiveData<BillingResult>()

    /** Receives completed purchases (set by the billing view model). */
    var purchaseListener: ((Purchase) -> Unit)? = null

    private var billingClient: BillingClient? = null
    /**
     * Reads as disconnected until Play reports setup. launchBillingFlow reports this value when
     * there is no client or the client is not ready.
     */
    private var setupResult = result(BillingResponseCode.SERVICE_DISCONNECTED)
    /**
     * Remembered so that onBillingSetupFinished can repeat the query once the client is ready.
     */
    private var productIds = listOf<String>()

    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        // Builds a new client on ON_CREATE unless the current one is ready, so a client that is
        // still connecting is replaced. This object serves as both the purchase listener and the
        // connection listener.
        if (event == Lifecycle.Event.ON_CREATE && billingClient?.isReady != true) {
            billingClient = BillingClient.newBuilder(app).setListener(this).enablePendingPurchases().build()
                .also { it.startConnection(this) }
        } else if (event == Lifecycle.Event.ON_DESTROY) {
            // After the reference is cleared, later queries, launches and consumes find no client.
            billingClient?.endConnection()
            billingClient = null
        }
    }

    override fun onBillingSetupFinished(billingResult: BillingResult) {
        // Kept even when setup failed, so launchBillingFlow can report it. The query below returns
        // early unless the client is ready.
        setupResult = billingResult
        querySkuDetails(productIds)
    }

    override fun onBillingServiceDisconnected() {
        setupResult = result(BillingResponseCode.SERVICE_DISCONNECTED)
    }

    /** Asks Play for the products' details once the client is ready. */
    fun querySkuDetails(ids: List<String>) {
        // Stored before the readiness check, so ids asked for too early are queried when setup
        // finishes.
        productIds = ids
        val client = billingClient ?: return
        // An empty id list sends no query.
        if (!client.isReady || ids.isEmpty()) return
        val params = SkuDetailsParams.newBuilder().setType(BillingClient.SkuType.INAPP).setSkusList(ids).build()
        // The response code is not read. A null list posts an empty map, and associateBy keys the
        // details by sku, with a later duplicate sku winning.
        client.querySkuDetailsAsync(params) { _, list ->
            productListLiveData.postValue(list.orEmpty().associateBy { it.sku })
        }
    }

    /** Starts Play's purchase screen; a product Play does not know fails with billing's answer. */
    fun launchBillingFlow(activity: Activity, productId: String) {
        // Details exist only for products returned by the most recent query.
        val details = productListLiveData.value?.get(productId)
        val client = billingClient
        if (client == null || details == null) {
            // With a ready client, missing details mean ITEM_UNAVAILABLE; otherwise the stored
            // setup result is reported. Because this uses value, it must run on the main thread.
            purchaseErrorLiveData.value = if (client?.isReady == true) result(BillingResponseCode.ITEM_UNAVAILABLE) else setupResult
            return
        }
        client.launchBillingFlow(activity, BillingFlowParams.newBuilder().setSkuDetails(details).build())
    }

    override fun onPurchasesUpdated(billingResult: BillingResult, purchases: MutableList<Purchase>?) {
        // Every non-OK code, including the user cancelling, goes to purchaseErrorLiveData and no
        // purchase is handled.
        if (billingResult.responseCode != BillingResponseCode.OK) {
            purchaseErrorLiveData.postValue(billingResult)
            return
        }
        // Only PURCHASED purchases reach the listener, so pending ones are skipped here. If no
        // listener is set, nothing is delivered.
        purchases?.filter { it.purchaseState == Purchase.PurchaseState.PURCHASED }?.forEach { purchaseListener?.invoke(it) }
    }

    /** Consumes a verified purchase so that the product can be bought again. */
    fun consume(purchaseToken: String) {
        // The consume answer is not used, and without a client the call is skipped.
        billingClient?.consumeAsync(ConsumeParams.newBuilder().setPurchaseToken(purchaseToken).build()) { _, _ -> }
    }

    /**
     * Builds a result carrying only a response code, for the errors raised locally.
     */
    private fun result(code: Int) = BillingResult.newBuilder().setResponseCode(code).build()
}
