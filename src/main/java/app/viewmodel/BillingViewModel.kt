package app.viewmodel

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import com.android.billingclient.api.Purchase
import com.obnotro.vayaalite.App

/** What the coins screen must do next: start buying a product, or verify a completed purchase. */
sealed class BillingState {
    class Buy(val productId: String) : BillingState()
    class Purchased(val purchase: Purchase) : BillingState()
}

/** Turns product taps and Play's completed purchases into [BillingState]s for the screen. */
class BillingViewModel(application: Application) : AndroidViewModel(application) {
    private val billing = (application as App).billingClientLifecycle
    val stateLiveData = MutableLiveData<BillingState>()

    init {
        // postValue may be called from any thread. The client is App-wide, so the newest view
        // model replaces any earlier listener.
        billing.purchaseListener = { stateLiveData.postValue(BillingState.Purchased(it)) }
    }

    fun startPurchase(productId: String) {
        stateLiveData.value = BillingState.Buy(productId)
    }

    override fun onCleared() {
        // Drops the reference so the App-wide client no longer holds this view model.
        billing.purchaseListener = null
    }
}
