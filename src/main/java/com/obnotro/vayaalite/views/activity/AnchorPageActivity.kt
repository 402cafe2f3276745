/*
 * Shows a profile page for one user, whose id comes from an intent extra; a missing or empty id
 * means the signed-in account's own profile. initView sets up the toolbar, the horizontal gift
 * list, the image banner and the click handlers. loadData then posts the profile and gift-list
 * requests. The profile result goes to bindUserInfo, which fills the views and stores videoUrl and
 * followStatus. ActionClickListener later reads those two fields when buttons are tapped. The
 * toolbar fades in as the app bar collapses, and top-level helpers handle reporting and the
 * recharge prompt.
 */
package com.obnotro.vayaalite.views.activity

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView

import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import androidx.core.text.TextUtilsCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import app.common.core.base.BaseActivity
import app.databinding2.HomeFragmentBindingBase
import app.network.SocketCallback
import app.shared.core.page.observers.ApplyCallback
import app.shared.core.page.observers.FollowCallback
import app.shared.core.page.observers.GiftCallback
import app.shared.core.page.observers.RechargeCallback
import app.shared.core.page.observers.ReportCallback
import app.session.UserSession
import app.shared.core.utils.CountryHelper
import app.common.core.util.DialogTransformer as LoadingTransformer

import com.blankj.utilcode.util.SpanUtils
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.google.android.material.appbar.AppBarLayout
import com.obnotro.vayaalite.R
import com.obnotro.vayaalite.entity.GiftData
import com.obnotro.vayaalite.entity.MyUserInfo
import com.obnotro.vayaalite.entity.UserInfo
import com.obnotro.vayaalite.views.adapter.HomePagGiftAdapter
import com.obnotro.vayaalite.views.dialog.RechargeTipsDialog
import com.obnotro.vayaalite.views.dialog.ReportTipsDialog
import com.rxjava.rxlife.life
import com.rxjava.rxlife.lifeOnMain
import com.fondesa.recyclerviewdivider.DividerDecoration
import com.zhpan.bannerview.BannerViewPager
import com.zhpan.bannerview.BaseBannerAdapter
import com.zhpan.bannerview.BaseViewHolder
import com.zhpan.indicator.IndicatorView

import com.blankj.utilcode.util.BarUtils
import com.blankj.utilcode.util.ColorUtils
import com.blankj.utilcode.util.SizeUtils

import java.util.Locale

import org.jetbrains.anko.startActivity

import rxhttp.wrapper.param.RxHttp

class AnchorPageActivity : BaseActivity<HomeFragmentBindingBase>() {

    companion object {
        /**
         * Intent extra key, written by start and read back by aidLazy.
         */
        private const val UID = "user_id"

        fun start(context: Context, aid: String) {
            context.startActivity<AnchorPageActivity>(
                    UID to aid
            )
        }
    }

    /**
     * Read once, on first access; a missing extra becomes an empty string, which the rest of the
     * class treats as "show my own profile".
     */
    private val aidLazy by lazy {
        intent.getStringExtra(UID) ?: ""
    }

    /**
     * Public so the top-level helpers and the static ActionClickListener can read the id.
     */
    val aid: String
        get() = aidLazy


    override fun getLayoutId() = R.layout.activity_anchor_page

    override fun initView(savedInstanceState: Bundle?) {
        setSupportActionBar(binding.vToolbar)

        supportActionBar?.apply {
            setDisplayShowTitleEnabled(false)
            setDisplayHomeAsUpEnabled(true)
        }

        binding.vToolbar.setNavigationIcon(R.drawable.back)

        // One listener class serves every button, and the index picks the action; 0 is back
        // navigation.
        binding.vToolbar.setNavigationOnClickListener(ActionClickListener(0, this))

        // Posted rather than run inline so it runs from the view's message queue, once the toolbar
        // is attached and has layout params; it pushes the toolbar below the transparent status
        // bar set in setStatusBar.
        binding.vToolbar.post(ToolbarMarginRunnable(binding.vToolbar))

        val giftList = binding.vInformation

        // Keeps the horizontal gift list out of the nested scrolling that drives the collapsing
        // app bar.
        giftList.isNestedScrollingEnabled = false

        // horizontal spacing between the gift items
        val dividerBuilder = DividerDecoration.builder(giftList.context)
        dividerBuilder.color(ContextCompat.getColor(giftList.context, R.color.color_transparent))
        // The divider is transparent, so it only adds 12dp gaps between gift items.
        dividerBuilder.size(SizeUtils.dp2px(12F))
        dividerBuilder.build().addTo(giftList)

        giftList.layoutManager = LinearLayoutManager(giftList.context, RecyclerView.HORIZONTAL, false)

        giftList.adapter = giftAdapter

        binding.bottomMenu.lvCall.setOnClickListener(ActionClickListener(1, this))

        binding.ivVideo.setOnClickListener(ActionClickListener(2, this))

        binding.bottomMenu.vFollow.setOnClickListener(ActionClickListener(3, this))

        binding.bottomMenu.vBeckon.setOnClickListener(ActionClickListener(4, this))

        // Hides the report button on your own profile, whether the id is empty or equals the
        // session account id.
        if (aid.isEmpty() || aid == UserSession.getInstance().accountId) {
            binding.ivTool.visibility = View.GONE
        }

        binding.ivTool.setOnClickListener {

            ReportTipsDialog.newInstance(supportFragmentManager).apply {
                title = this@AnchorPageActivity.getString(R.string.report)
                listener = object : ReportTipsDialog.OnReasonClickListener {
                    override fun onReasonClick(reason: Int) {
                        // The reason index from the dialog is passed unchanged to reportUser and
                        // posted to the server.
                        reportUser(this@AnchorPageActivity, reason)
                    }
                }

                reasonAdapter.setList(arrayListOf(
                        this@AnchorPageActivity.getString(R.string.incorrect_information),
                        this@AnchorPageActivity.getString(R.string.sexual_content),
                        this@AnchorPageActivity.getString(R.string.harassment),
                        this@AnchorPageActivity.getString(R.string.un_demands)
                ))
            }.showDialog()
        }

        binding.vAppbar.addOnOffsetChangedListener(
                object : AppBarLayout.OnOffsetChangedListener {

                    override fun onOffsetChanged(appBarLayout: AppBarLayout, verticalOffset: Int) {
                        // verticalOffset is 0 when the app bar is fully expanded and minus
                        // totalScrollRange when fully collapsed, so ratio runs from 0 to 1. For
                        // example, a range of 400 and an offset of -100 give 0.25, and the toolbar
                        // and title get the main colour at a quarter of its alpha.
                        val total = Math.abs(verticalOffset * 1F)

                        val ratio = total / appBarLayout.totalScrollRange

                        binding.vToolbar.setBackgroundColor(
                                withAlpha(this@AnchorPageActivity, ColorUtils.getColor(R.color.color_main), ratio)
                        )

                        binding.vTitle.setBackgroundColor(
                                withAlpha(this@AnchorPageActivity, ColorUtils.getColor(R.color.color_main), ratio)
                        )
                    }
                }
        )

        // bannerView is lateinit and is assigned here, so this must run before bindUserInfo calls
        // refreshData on it.
        bannerView = findViewById<BannerViewPager<String, BannerHolder>>(R.id.banner_view)!!

        val indicator = binding.vIndicator

        // In right-to-left locales the indicator is turned 180 degrees, so its slider moves in the
        // reading direction.
        if (TextUtilsCompat.getLayoutDirectionFromLocale(Locale.getDefault()) ==
                View.LAYOUT_DIRECTION_RTL
        ) {

            indicator.rotation = 180F
        }

        // banner and indicator options
        bannerView.setCanLoop(true)
        bannerView.setAutoPlay(true)

        if (bannerView.isAutoPlay) {

            bannerView.setCanLoop(true)
        }

        bannerView.setIndicatorView(indicator)

        indicator.setIndicatorStyle(IndicatorView.ROUND_RECT)

        val normalColor = ContextCompat.getColor(this, R.color.bg_gray)
        val checkedColor = ContextCompat.getColor(this, R.color.color_EAB748)

        // Gray marks the normal slots and the accent colour marks the current page.
        indicator.setSliderColor(normalColor, checkedColor)

        // Sliders are 5dp squares, and the gap below them is also 5dp.
        indicator.setSliderWidth(SizeUtils.dp2px(5F), SizeUtils.dp2px(5F))

        indicator.setSliderHeight(SizeUtils.dp2px(5F))

        indicator.setSliderGap(SizeUtils.dp2px(5F))

        bannerView.setAdapter(BannerAdapter())

        // create() comes last, after the adapter, indicator and loop options are set, so the
        // banner is built with them.
        bannerView.create()
    }

    override fun setStatusBar() {
        // Content draws under a transparent status bar with light icons turned off;
        // ToolbarMarginRunnable adds the status bar height so the toolbar stays clear of it.
        BarUtils.transparentStatusBar(this)

        BarUtils.setStatusBarLightMode(this, false)
    }

    override fun loadData(savedInstanceState: Bundle?) {
        // An empty id picks the own-profile endpoint and posts the session account id. Otherwise
        // the other-profile endpoint is used with the given id, and the gift list below follows
        // the same rule.
        val url = if (aid.isEmpty()) "/user/my/profile" else "/user/other/profile"

        val profileObservable = RxHttp.postEncryptJson(url)
                .add("aid", if (aid.isEmpty()) UserSession.getInstance().accountId else aid)
                .asResponse(MyUserInfo::class.java)
                .compose(LoadingTransformer(this, ""))

        // life ties the subscription to this activity's lifecycle. onNext casts the payload to
        // MyUserInfo, because the callback is typed as Any.
        profileObservable.life(this).subscribe(object : SocketCallback<Any>() {

            override fun onNext(t: Any) {
                val userInfo = (t as MyUserInfo).user_info

                bindUserInfo(this@AnchorPageActivity, userInfo)
            }
        })

        val giftObservable = RxHttp.postEncryptJson("/user/gift/list")
                .add("aid", if (aid.isEmpty()) UserSession.getInstance().accountId else aid)
                .asResponse(GiftData::class.java)

        // lifeOnMain also delivers results on the main thread; the gift list is loaded without the
        // loading transformer and is handled by GiftCallback.
        giftObservable.lifeOnMain(this).subscribe(GiftCallback(this))
    }

    /**
     * Created when the activity is constructed, so it already exists when initView attaches it to
     * the list.
     */
    private val giftAdapter = HomePagGiftAdapter()

    lateinit var bannerView: BannerViewPager<String, BannerHolder>

    /**
     * Set by bindUserInfo only when the profile has video info with a preview; the video button
     * (index 2) passes it to VideoActivity.
     */
    var videoUrl: String? = null

    /**
     * Each banner item is an image URL. bindData casts the item's root view to ImageView, so
     * item_banner's root must be an ImageView.
     */
    inner class BannerAdapter : BaseBannerAdapter<String, BannerHolder>() {
        override fun getLayoutId(viewType: Int) = R.layout.item_banner

        override fun createViewHolder(parent: ViewGroup, itemView: View, viewType: Int) = BannerHolder(itemView)

        override fun bindData(holder: BannerHolder, data: String, position: Int, pageSize: Int) {
            Glide.with(holder.itemView).load(data).into(holder.itemView as ImageView)
        }
    }

    inner class BannerHolder(itemView: View) : BaseViewHolder<String>(itemView)

    /**
     * Copied from userInfo.isFollow. 0 makes the follow button call the follow endpoint, and 1
     * makes it call the cancel endpoint.
     */
    var followStatus = 0

    // position selects the action: 0 back, 1 call request, 2 video, 3 follow, 4 chat
    class ActionClickListener(
            private val position: Int,

            private val host: Any

    ) : View.OnClickListener {

        override fun onClick(v: View?) {

            when (position) {

                0 -> {
                    (host as AnchorPageActivity).onBackPressed()
                }
                1 -> {
                    // This bare cast smart-casts host to AnchorPageActivity for the rest of the
                    // branch, so its members can be used directly.
                    host as AnchorPageActivity
                    // The flag is cleared before the request so repeated taps do nothing; nothing
                    // in this file sets it back to true.
                    if (host.canApplyCall) {
                        host.canApplyCall = false
                        // The analytics event name depends on whether the session user's gender is
                        // 1.
                        if (UserSession.getInstance().userInfo?.gender == 1) {
                            (host as AnchorPageActivity).logEvent("User_btn_VideoChat_click_event")
                        } else {
                            (host as AnchorPageActivity).logEvent("Anchor_btn_VideoChat_click_event")
                        }
                        val observable = RxHttp.postEncryptJson("/phone/apply")
                                .add("aid", host.aid)
                                .add("gender", UserSession.getInstance().userInfo?.gender)
                                .asString()
                                .compose(LoadingTransformer(host, ""))

                        observable.life(host).subscribe(ApplyCallback(host))
                    }
                }
                2 -> {
                    host as AnchorPageActivity

                    VideoActivity.start(host, host.videoUrl!!)
                }
                3 -> {
                    host as AnchorPageActivity

                    val status = host.followStatus

                    // The status read here is also passed to FollowCallback, so the callback knows
                    // which action was sent.
                    val url = when (status) {
                        0 -> "/user/follow/user"
                        1 -> "/user/follow/cancel"
                        else -> ""
                    }

                    val observable = RxHttp.postEncryptJson(url)
                            .add("aid", host.aid)
                            .asString()
                            .compose(LoadingTransformer(host, ""))

                    observable.life(host).subscribe(FollowCallback(host, status))
                }
                4 -> {
                    host as AnchorPageActivity

                    ChatActivity.start(host, host.aid)
                }
                else -> {
                    // Any index outside 0 to 4 throws.
                    throw IllegalStateException()
                }
            }
        }
    }

    var canApplyCall: Boolean = true
    class ToolbarMarginRunnable(private val toolbar: Toolbar) : Runnable {

        override fun run() {

            // The cast needs the toolbar's parent to be a FrameLayout; any other parent type
            // throws ClassCastException.
            val params = toolbar.layoutParams as FrameLayout.LayoutParams

            params.topMargin = BarUtils.getStatusBarHeight()

            toolbar.layoutParams = params
        }
    }
}

/**
 * Called from the profile request callback. It fills the page from userInfo and also stores
 * videoUrl and followStatus on the activity for the click handlers.
 */
fun bindUserInfo(activity: AnchorPageActivity, userInfo: UserInfo) {
    if (userInfo.gender == 1) {
        activity.binding.tvGifts.text = activity.getString(R.string.invit)
    }
    activity.binding.tvName.text = userInfo.name

    // With no banner images, the banner falls back to a one-item list holding the head image.
    if (!userInfo.banner.isNullOrEmpty()) {
        activity.bannerView.refreshData(userInfo.banner!!)
    } else {
        val banner = arrayListOf(userInfo.head)
        activity.bannerView.refreshData(banner)
    }

    // A price of 0 hides the label; otherwise it reads price, slash, per-minute string, for
    // example "60/" followed by R.string.Min.
    if (userInfo.coin_price == 0) {
        activity.binding.tvCoins.visibility = View.GONE
    } else {
        activity.binding.tvCoins.apply {
            text = "${userInfo.coin_price}/${(activity.getString(R.string.Min))}"
        }
    }

    // The video section is shown only when a preview exists; the stored video URL may still be
    // null.
    userInfo.video_info?.let {
        if (it.preview != null) {
            activity.binding.lvVideoView.visibility = View.VISIBLE

            val url = it.preview!!
            val imageView = activity.binding.ivVideo

            Glide.with(activity)
                    .load(url)
                    .apply(RequestOptions().placeholder(R.drawable.default_img))
                    .into(imageView)

            activity.videoUrl = it.video
        }
    }

    val stateView = activity.binding.vState

    // Statuses 0, 1 and 2 pick an icon and a label. Any other status leaves the previous text and
    // yields a null drawable, which clears the icon.
    val drawable: Drawable? = when (userInfo.status) {

        0 -> {
            val dw = ContextCompat.getDrawable(stateView.context, R.drawable.ic_status_offline)

            stateView.text = stateView.context.getString(R.string.offline)

            dw
        }

        1 -> {
            val dw = ContextCompat.getDrawable(stateView.context, R.drawable.ic_status_online)

            stateView.text = stateView.context.getString(R.string.online)

            dw
        }

        2 -> {
            val dw = ContextCompat.getDrawable(stateView.context, R.drawable.ic_status_busy)

            stateView.text = stateView.context.getString(R.string.call)

            dw
        }

        else -> {
            null
        }

    }

    if (drawable != null) {
        // setCompoundDrawables draws nothing without bounds, so they are set from the drawable's
        // minimum size.
        drawable.setBounds(0, 0, drawable.minimumWidth, drawable.minimumHeight)
    }

    // In right-to-left layouts the status icon goes on the right, at the start of the reading
    // direction.
    if (TextUtilsCompat.getLayoutDirectionFromLocale(Locale.getDefault()) ==
            View.LAYOUT_DIRECTION_RTL
    ) {
        stateView.setCompoundDrawables(null, null, drawable, null)

    } else {
        stateView.setCompoundDrawables(drawable, null, null, null)

    }

    // A country code that CountryHelper cannot resolve hides the country label.
    CountryHelper.findCountry(userInfo.country)?.let {
        activity.binding.tvCountry.apply {
            text = it.getName(activity)
        }
    } ?: activity.binding.tvCountry.apply {
        visibility = View.GONE
    }

    activity.binding.vAge.bindGenderAndAge(userInfo.gender, userInfo.age)

    // SpanUtils styles apply to the most recently appended part, so only "(ID:…)" becomes gray
    // 12dp text.
    val aboutSpan = SpanUtils()
    aboutSpan.append(activity.getString(R.string.Id))
    aboutSpan.append(" ")
    aboutSpan.append("(ID:${userInfo.rid})")
    aboutSpan.setForegroundColor(ContextCompat.getColor(activity, R.color.color_999999))
    aboutSpan.setFontSize(SizeUtils.dp2px(12F), false)
    activity.binding.tvAbout.text = aboutSpan.create()

    activity.binding.tvFansCount.apply {
        text = userInfo.fans_nums.toString()
    }

    activity.binding.tvAboutMe.apply {

        text = if (userInfo.desc.isNotEmpty()) userInfo.desc

        else activity.getString(R.string.no_intro_about_you)
    }

    // The call, follow and chat bar appears only on another user's profile, and only when that
    // user's gender differs from the session user's.
    if (activity.aid.isNotEmpty() && userInfo.gender != UserSession.getInstance().userInfo?.gender) {

        activity.binding.bottomMenu.bottomLay.visibility = View.VISIBLE
    }

    // Only the followed icon is set here; when isFollow is not 1, the layout's default icon stays.
    if (userInfo.isFollow == 1) {
        activity.binding.bottomMenu.vFollowIcon.setImageResource(
                R.drawable.ic_followed
        )
    }

    // Ratings show only when stars are 3 or more. The bar is made non-clickable so it only
    // displays the value.
    if (userInfo.stars >= 3F) {
        activity.binding.lvRatings.visibility = View.VISIBLE

        activity.binding.ratingBar.isClickable = false

        activity.binding.ratingBar.setStar(userInfo.stars)

        // For praise 25 this builds "(25 " plus the reputation string plus ")", and only "25"
        // takes the accent colour.
        val ratingSpan = SpanUtils()
        ratingSpan.append("(")
        ratingSpan.append(userInfo.praise.toString())
        ratingSpan.setForegroundColor(ContextCompat.getColor(activity, R.color.color_EAB748))
        ratingSpan.append(" ${(activity.getString(R.string.good_reputation))})")

        activity.binding.tvRatings.text = ratingSpan.create()
    }

    activity.followStatus = userInfo.isFollow

    // Status 0 gives the call button a disabled background. Status 2 switches it to a busy label
    // and icon, and any other status keeps the layout defaults.
    when (userInfo.status) {

        0 -> {

            activity.binding.bottomMenu.lvCall.background =
                    ContextCompat.getDrawable(activity, R.drawable.bg_call_dis)
        }

        2 -> {
            activity.binding.bottomMenu.lvCall.background =
                    ContextCompat.getDrawable(activity, R.drawable.bg_call)

            val callText = activity.binding.bottomMenu.tvCall
            callText.text = activity.getString(R.string.call_busy)
            callText.setTextColor(ColorUtils.getColor(R.color.bt_color))

            activity.binding.bottomMenu.ivCallIcon.setImageResource(R.drawable.ic_camera3)
        }

    }

}

/**
 * Only alpha is scaled, and RGB stays the same. For example, alpha 255 at ratio 0.5 gives 127.5,
 * which truncates to 127.
 */
private fun withAlpha(activity: AnchorPageActivity, originalColor: Int, ratio: Float): Int {

    val r = Color.red(originalColor)
    val g = Color.green(originalColor)
    val b = Color.blue(originalColor)
    val alpha = (Color.alpha(originalColor) * ratio).toInt()

    return Color.argb(alpha, r, g, b)
}

/**
 * Logs a no-coins event, then opens a recharge prompt whose positive button hands off to
 * RechargeCallback.
 */
fun showNoCoinsDialog(activity: AnchorPageActivity) {

    activity.logEvent("User_Call_NoMoney_view_screen")

    RechargeTipsDialog.newInstance(activity.supportFragmentManager).apply {
        title = activity.getString(R.string.tips)
        content = activity.getString(R.string.no_coins_recharge)
        setPositiveButton(activity.getString(R.string.recharge), RechargeCallback(activity))
    }.showDialog()
}

/**
 * Posts the viewed user's id and the chosen reason index under a loading transformer. The result
 * goes to ReportCallback, bound to the activity's lifecycle.
 */
private fun reportUser(activity: AnchorPageActivity, reason: Int) {

    val observable = RxHttp.postEncryptJson("/user/report")
            .add("aid", activity.aid)
            .add("reason", reason)
            .asString()
            .compose(LoadingTransformer(activity, ""))

    observable.life(activity).subscribe(ReportCallback(activity))
}
