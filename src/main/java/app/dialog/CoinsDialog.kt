/*
 * Shows a bottom sheet that lists coin packages for purchase and the user's current coin balance.
 * When the view is created, it hooks the application's shared billing client into this sheet's
 * lifecycle and builds a BillingViewModel scoped to the sheet. It then sets up a four-column grid
 * and sends two requests: one for the balance and one for the package list, which
 * CoinsListCallback receives. Tapping a package logs a checkout analytics event and starts the
 * purchase by pid. The billing client's product and error LiveData and the view model's state are
 * each watched by a helper observer, and verifyPurchase sends a purchase result to the server for
 * VerifyCallback to handle.
 */
package app.dialog

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import app.databinding2.CoinsDialogBinding
import app.dialog.base.BaseSheet
import app.network.SocketCallback
import app.viewmodel.BillingViewModel
import app.widget.SpacingDecoration
import com.facebook.appevents.AppEventsLogger
import com.rxjava.rxlife.RxLife
import com.obnotro.vayaalite.App
import com.obnotro.vayaalite.R
import com.obnotro.vayaalite.billing.BillingClientLifecycle
import com.obnotro.vayaalite.entity.Coins
import com.obnotro.vayaalite.entity.CoinsData
import com.obnotro.vayaalite.entity.GPayResult
import com.obnotro.vayaalite.entity.Wallet
import com.obnotro.vayaalite.views.adapter.VideoCoinsAdapter
import rxhttp.wrapper.param.RxHttp

class CoinsDialog : BaseSheet() {

    /**
     * Holds the packages shown in the grid; the click handler reads the tapped entry from its data
     * by position.
     */
    val coinsAdapter = VideoCoinsAdapter()

    /**
     * Stays null until the first tap on a package, then holds the most recently tapped one.
     */
    private var selectedCoins: Coins? = null
    private lateinit var binding: CoinsDialogBinding
    /**
     * Created in onViewCreated; the click handler dereferences it with !!, which relies on that
     * having run first.
     */
    private var analytics: AppEventsLogger? = null

    private lateinit var billingClientLifecycle: BillingClientLifecycle
    private lateinit var billingViewModel: BillingViewModel


    @SuppressLint("SetTextI18n")
    fun loadWallet() {

        // RxLife.asOnMain delivers the result on the main thread and ends the request with this
        // fragment's lifecycle. Only onNext is overridden, so failures fall to SocketCallback's
        // default handling.
        val wallet = RxHttp.postEncryptJson("/user/coins")
            .asResponse(Wallet::class.java)
            .`as`(RxLife.asOnMain(this))
        wallet.subscribe(object : SocketCallback<Wallet>() {
            override fun onNext(data: Wallet) {
                binding.tvCoin.text = data.coins
            }
        })
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        // Must be assigned here, because the lateinit binding is read in onViewCreated and in both
        // network callbacks.
        binding = DataBindingUtil.inflate(inflater, R.layout.dialog_video_coins_menu, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        analytics = AppEventsLogger.newLogger(context)

        (context?.applicationContext as App).billingClientLifecycle.apply {
            billingClientLifecycle = this

            // The shared billing client observes this sheet's lifecycle, so it follows the sheet
            // being shown and destroyed.
            lifecycle.addObserver(this)
        }

        // Scoped to this fragment rather than the activity, so each sheet instance gets its own
        // view model.
        billingViewModel = ViewModelProvider(
            this,
            ViewModelProvider.AndroidViewModelFactory(context?.applicationContext as App)
        )[BillingViewModel::class.java]

        binding.coinsRecyclerView.apply {
            addItemDecoration(
                SpacingDecoration(
                    context,
                    8F,
                    10F,
                    ContextCompat.getColor(context, R.color.item_spacing)
                )
            )
            layoutManager = GridLayoutManager(context, 4)
            adapter = coinsAdapter
        }

        // The tapped entry is stored before use, so the !! reads below are on a value set in the
        // same call.
        coinsAdapter.setOnItemClickListener { _, _, position ->
            selectedCoins = coinsAdapter.data[position]

            // fb sdk
            val fbParams = Bundle().apply {
                // The currency parameter carries the package's dollars field.
                putString("fb_currency", selectedCoins!!.dollars)
                putString("fb_content_id", selectedCoins!!.pid)
            }
            // The event value is always 1.0, whichever package was tapped.
            analytics!!.logEvent("fb_mobile_initiated_checkout", 1.0, fbParams)

            billingViewModel.startPurchase(selectedCoins!!.pid)
        }

        // Back press and outside taps no longer close the sheet; the close icon below is the only
        // way out.
        isCancelable = false
        binding.ivClose.setOnClickListener {
            dismiss()
        }

        // update wallet
        loadWallet()

        val coinsDatas = RxHttp.postEncryptJson("/pay/good/list")
            .asResponse(CoinsData::class.java)
            .`as`(RxLife.asOnMain(this))
        coinsDatas.subscribe(CoinsListCallback(this))

        // monitor the queried products
        billingClientLifecycle.productListLiveData.observe(this, PurchaseObserver(this))
        // monitor error in purchase
        billingClientLifecycle.purchaseErrorLiveData.observe(this, PurchaseErrorObserver(this))

        // monitor BillingState
        billingViewModel.stateLiveData.observe(this, BillingStateObserver(this))

    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * Sends all six purchase fields as one encrypted request and reads the reply as a plain
     * String. The original result is passed to VerifyCallback along with the reply.
     */
    fun verifyPurchase(gPayResult: GPayResult) {

        val wallet = RxHttp.postEncryptJson("/pay/google/verify")
            .add("orderId", gPayResult.orderId)
            .add("productId", gPayResult.productId)
            .add("purchaseTime", gPayResult.purchaseTime)
            .add("purchaseState", gPayResult.purchaseState)
            .add("purchaseToken", gPayResult.purchaseToken)
            .add("acknowledged", gPayResult.acknowledged)
            .asResponse(String::class.java)
            .`as`(RxLife.asOnMain(this))
        wallet.subscribe(VerifyCallback(this, gPayResult))
    }

}
