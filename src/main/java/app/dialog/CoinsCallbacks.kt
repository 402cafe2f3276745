/*
 * Connect the coins dialog to the server and to Play billing. The server's product list fills the
 * adapter and asks billing for those product ids, and Play's details then set each item's dollar
 * price. A tap becomes a billing flow, and a completed purchase goes back to the server for
 * verification. Only a server answer of code 0 consumes the purchase and reloads the wallet, so a
 * rejected purchase stays unconsumed.
 */
package app.dialog

import android.widget.Toast
import androidx.lifecycle.Observer
import app.network.SocketCallback
import app.viewmodel.BillingState
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.SkuDetails
import com.obnotro.vayaalite.App
import com.obnotro.vayaalite.R
import com.obnotro.vayaalite.entity.CoinsData
import com.obnotro.vayaalite.entity.GPayResult
import com.obnotro.vayaalite.entity.Response
import core.json.GsonProvider
import java.util.Locale

/**
 * Every callback here reaches billing through the App object rather than through the dialog
 * itself.
 */
private val CoinsDialog.billing get() = (requireContext().applicationContext as App).billingClientLifecycle

/** The server's products: listed, and asked of Play. */
class CoinsListCallback(private val dialog: CoinsDialog) : SocketCallback<CoinsData>() {
    override fun onNext(data: CoinsData) {
        dialog.coinsAdapter.setList(data.list)
        dialog.billing.querySkuDetails(data.list.map { it.pid })
    }
}

/** Play's product details: shows Play's dollar price. */
class PurchaseObserver(private val dialog: CoinsDialog) : Observer<Map<String, SkuDetails>> {
    override fun onChanged(details: Map<String, SkuDetails>) {
        dialog.coinsAdapter.data.forEach { coins ->
            details[coins.pid]?.takeIf { it.priceCurrencyCode == "USD" }
                ?.let { coins.dollars = "%.2f".format(Locale.US, it.priceAmountMicros / 1e6) }
        }
        // The whole list is redrawn because any item's price may have changed.
        dialog.coinsAdapter.notifyDataSetChanged()
    }
}

/** A purchase billing did not complete. */
class PurchaseErrorObserver(private val dialog: CoinsDialog) : Observer<BillingResult> {
    override fun onChanged(result: BillingResult) {
        Toast.makeText(dialog.requireContext(), dialog.getString(R.string.purchase_failed, result.responseCode), Toast.LENGTH_SHORT).show()
    }
}

/** Starts the tapped product's purchase, and sends a completed one to the server. */
class BillingStateObserver(private val dialog: CoinsDialog) : Observer<BillingState> {
    override fun onChanged(state: BillingState) {
        when (state) {
            is BillingState.Buy -> dialog.billing.launchBillingFlow(dialog.requireActivity(), state.productId)
            is BillingState.Purchased -> with(state.purchase) {
                // Only the purchase's first product is sent, so a purchase holding several
                // products reports one.
                dialog.verifyPurchase(GPayResult(orderId, skus.first(), purchaseTime, purchaseState, purchaseToken, isAcknowledged))
            }
        }
    }
}

/** The server's verdict: a verified purchase is consumed and the wallet reloaded. */
class VerifyCallback(private val dialog: CoinsDialog, private val gPayResult: GPayResult) : SocketCallback<String>() {
    override fun onNext(data: String) {
        val response = GsonProvider.get().fromJson(data, Response::class.java)
        if (response.code != 0) {
            Toast.makeText(dialog.requireContext(), response.msg, Toast.LENGTH_SHORT).show()
            return
        }
        // Consuming only after verification lets the same product be bought again later.
        dialog.billing.consume(gPayResult.purchaseToken)
        dialog.loadWallet()
    }
}
