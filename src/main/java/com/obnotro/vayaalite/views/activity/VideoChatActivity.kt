/*
 * Runs a one-to-one video call screen around an RtcEngine channel named by the call's phone_id.
 * initView sets up the views, the call timer, the button handlers and the permission request, and
 * initRtcEngine creates the engine, attaches the local renderer, joins the channel and starts
 * listening to the socket. Remote video is attached only when the engine reports the first decoded
 * remote frame. Socket pushes go through onMessage into PushEventRunnable on the UI thread, which
 * ends the call, shows recharge prompts, appends gifts and chat lines, or changes callMode. The
 * local and remote SurfaceViews swap between customViews and mremoteContainer, and blurView is
 * moved between those containers according to gender, the blur switch and callMode;
 * endCallAndNavigate tears everything down and opens a follow-up screen at most once.
 */
package com.obnotro.vayaalite.views.activity

import android.Manifest
import android.content.Context
import android.graphics.PixelFormat
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.SurfaceView
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.view.animation.Animation
import android.view.animation.TranslateAnimation
import android.widget.ImageView
import android.widget.RelativeLayout

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import app.common.core.base.BaseActivity
import app.databinding2.GiftPanelBindingBase
import app.dialog.CoinsDialog
import app.dialog.GiftDialogs
import app.ext.currentSeconds
import com.rxjava.rxlife.life
import com.rxjava.rxlife.lifeOnMain
import app.listener.ClickCallback
import app.listener.DataCallback
import app.lite.core.listener.MessageListener
import app.search.BlockCameraConsumer
import app.search.CloseCallConsumer
import app.search.CoinsConsumer
import app.search.DisconnectTickListener
import app.search.FollowConsumer
import app.search.GiftListConsumer
import app.search.PermissionCompleteAction
import app.search.PermissionConsumer
import app.search.PermissionErrorConsumer
import app.search.RechargeClickListener
import app.search.SendGiftConsumer
import app.search.SendMessageConsumer
import app.search.SettingDelayRunnable
import app.search.TimerCoinsConsumer
import app.session.UserSession
import app.socket.SocketManager
import app.common.core.util.DialogTransformer
import app.util.TickTimer
import app.util.TouchUtil

import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.KeyboardUtils
import com.blankj.utilcode.util.NetworkUtils
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.jeremyliao.liveeventbus.LiveEventBus
import com.tbruyelle.rxpermissions2.RxPermissions
import com.obnotro.vayaalite.App
import com.obnotro.vayaalite.R
import com.obnotro.vayaalite.entity.Gift
import com.obnotro.vayaalite.entity.GiftListData
import com.obnotro.vayaalite.entity.MarkeCall
import com.obnotro.vayaalite.entity.MessagDetail
import com.obnotro.vayaalite.entity.UserInfo
import com.obnotro.vayaalite.entity.VideoChat
import com.obnotro.vayaalite.entity.Wallet
import com.obnotro.vayaalite.views.adapter.VideoMessageAdapter
import com.obnotro.vayaalite.views.dialog.RechargeTipsDialog
import com.obnotro.vayaalite.views.dialog.TipsDialog

import com.blankj.utilcode.util.SizeUtils

import io.agora.rtc.IRtcEngineEventHandler
import io.agora.rtc.RtcEngine
import io.agora.rtc.video.BeautyOptions
import io.agora.rtc.video.VideoCanvas
import io.agora.rtc.video.VideoEncoderConfiguration

import jp.wasabeef.glide.transformations.BlurTransformation

import org.jetbrains.anko.startActivity
import org.json.JSONObject

import java.util.Locale

import rxhttp.wrapper.param.RxHttp

/**
 * 视频聊天
 */
class VideoChatActivity : BaseActivity<GiftPanelBindingBase>(), KeyboardUtils.OnSoftInputChangedListener,
    NetworkUtils.OnNetworkStatusChangedListener, MessageListener {
    /**
     * Stays null until initRtcEngine runs; the mute and camera-switch branches of
     * ViewClickListener and addRemoteView dereference it with !!, so they expect the engine to
     * exist.
     */
    var rtcEngine: RtcEngine? = null //声网核心类
    val tag: String = VideoChatActivity::class.java.simpleName
    var micMuted = false //麦克风是否静音
    var isFollowing = false //是否关注主播
    /**
     * Created in initRtcEngine and first placed in customViews; removeLocalView detaches it and
     * sets it back to null.
     */
    var localView //本地视频窗口
            : SurfaceView? = null
    /**
     * Created by addRemoteView inside mremoteContainer; removeRemoteView detaches it and sets it
     * back to null.
     */
    var remoteView //远端视频窗口
            : SurfaceView? = null
    /**
     * A full-size ImageView showing a blurred default avatar; initView creates it but never
     * attaches it, and it is moved between customViews and mremoteContainer as an overlay.
     */
    var blurView //模糊遮罩
            : ImageView? = null
    /**
     * false means localView is in customViews and remoteView in mremoteContainer, which is the
     * layout initRtcEngine and addRemoteView build; true means the two views have traded
     * containers.
     */
    var isViewsSwapped = false //系统默认显示远程视频窗口 和 系统默认显示本地视频窗口 交换显示
    /**
     * Set once the user confirms hang-up in showEndCallDialog; a push of type 0 arriving
     * afterwards is ignored.
     */
    var isCallEnded = false //是否挂断标识
    /**
     * Guards endCallAndNavigate so the settlement or evaluation screen opens only once, even when
     * several end-of-call paths fire.
     */
    var hasNavigatedToEnd = false //防止重复跳转

    /**
     * 用户信息
     */
    val userInfoLazy: UserInfo? by lazy { UserSession.HOLDER.getInstance().getUserInfo() }
    /**
     * Backed by userInfoLazy, which reads the session a single time. Every gender check in this
     * class goes through it, and a null result takes the branches meant for users whose gender is
     * not 1.
     */
    fun getUserInfo(): UserInfo? {
        return userInfoLazy
    }

    /**
     * Compared with the to_uid and from_uid fields of gift and chat pushes. Other checks use
     * getUserInfo()?.uid instead.
     */
    val uidLazy: String by lazy { UserSession.HOLDER.getInstance().getUid() }

    /**
     * 主播信息
     */
    val markeCallLazy: MarkeCall by lazy {
        // Casts the intent extra to a non-null type, so the cast throws when "marke_call" is
        // missing; inviteChat and endCallAndNavigate both pass this key.
        intent.getSerializableExtra("marke_call") as MarkeCall
    }

    fun getMarkeCall(): MarkeCall {
        return markeCallLazy
    }

    /**
     * Holds MessagDetail items that are appended in arrival order; the tick handler casts the
     * first item to MessagDetail in order to expire it.
     */
    val messageAdapter = VideoMessageAdapter() //主播消息适配器

    /**
     * Started in initView and stopped by endCallAndNavigate and onDestroy; each tick refreshes the
     * elapsed-time label.
     */
    val callTimer = TickTimer() //通话计时器

    /**
     * Seeded from the session's cached gift list in initData and handed to GiftDialogs when the
     * more button is pressed.
     */
    var giftList: MutableList<Gift> = ArrayList() //礼物列表

    /**
     * Counts ticks for gender 1 users only; it resets to 0 every time it reaches 60.
     */
    var coinTicks = 0 //通话计费计时器

    /**
     * Started with a DisconnectTickListener when the network drops, and stopped on reconnect, on
     * call end and in onDestroy.
     */
    val eventTimer = TickTimer() //断网计时器

    /**
     * Starts at 1. A push of type 5 can set it to 1 or 2 for gender 2 users, and in the
     * non-gender-1 branches a value of 1 keeps the blur overlay shown whatever the switch says.
     */
    var callMode = 1 //通话模式

    /**
     * A single CoinsDialog instance. showGiftDialog checks isAdded before showing it, so it cannot
     * be shown twice at once.
     */
    val dialogLazy: CoinsDialog by lazy {
        CoinsDialog() //充值dialog
    }

    /**
     * 系统事件回调
     */
    inner class RtcEventHandler : IRtcEngineEventHandler() {
        /**
         * 远程用户退出频道回调
         * @param uid 退出频道的用户 ID。
         * @param reason  离线原因：
         * USER_OFFLINE_QUIT = 0：用户主动离开 USER_OFFLINE_DROPPED = 1：因过长时间收不到对方数据包，超时掉线。
         * 注意：由于 SDK 使用不可靠通道，也有可能对方主动离开本方没收到对方离开消息而误判为超时掉线 BECOME_AUDIENCE = 2：运营商将用户角色从主播切换为观众
         */
        override fun onUserOffline(uid: Int, reason: Int) {
            // SDK callbacks arrive off the main thread, and finishCall removes views, so the work
            // is posted to the UI thread. Any remote user leaving ends the call, whatever the uid
            // or the reason code.
            super.onUserOffline(uid, reason)
            runOnUiThread { //主线程
                // 结束通话
                finishCall(this@VideoChatActivity)
            }
        }

        /**
         * 用户视频首次解码回调
         * rendererView.setTag(uid) ，用于后续更新这个用户的视频属性
         */
        override fun onFirstRemoteVideoDecoded(uid: Int, width: Int, height: Int, elapsed: Int) {
            // addRemoteView changes the view hierarchy, so it is posted to the UI thread. It may
            // run again for the same uid; addRemoteView checks for an existing view tagged with
            // that uid.
            runOnUiThread { addRemoteView(this@VideoChatActivity, uid) }
        }

        /**
         * 用户加入回调
         */
        override fun onJoinChannelSuccess(channel: String?, uid: Int, elapsed: Int) {
            runOnUiThread {}
        }
    }

    /**
     * Maps socket message ids to PushEventRunnable branch numbers: 10009 to 0, 10021 to 1, 10031
     * to 2, 10011 to 3, 10013 to 4 and 10029 to 5. Any other id is ignored, and each handled
     * message is posted to the UI thread because the branches touch views and dialogs.
     */
    override fun onMessage(messageId: Int, message: String) {
        when (messageId) {
            10009 -> {
                runOnUiThread(PushEventRunnable(0, this, message))
            }
            10021 -> {
                runOnUiThread(PushEventRunnable(1, this, message))
            }
            10031 -> {
                runOnUiThread(PushEventRunnable(2, this, message))
            }
            10011 -> {
                runOnUiThread(PushEventRunnable(3, this, message))
            }
            10013 -> {
                runOnUiThread(PushEventRunnable(4, this, message))
            }
            10029 -> {
                runOnUiThread(PushEventRunnable(5, this, message))
            }
        }
    }

    /**
     * 网络恢复时取消断网计时
     */
    override fun onConnected(networkType: NetworkUtils.NetworkType?) {
        // Together with onDisconnected this brackets an outage: a drop starts eventTimer and a
        // reconnect stops it before DisconnectTickListener can act.
        eventTimer.stop()
    }

    override fun onDisconnected() {
        eventTimer.start(DisconnectTickListener(this))
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_video_chat
    }

    /**
     * The cached gift list is usable at once, and a fresh /gift/gift_list request is then made;
     * life(this) ties the request to the activity lifecycle, and GiftListConsumer receives the
     * response.
     */
    override fun initData(savedInstanceState: Bundle?) {
        val data = UserSession.HOLDER.getInstance().giftListData
        if (data != null) {
            giftList.addAll(data.list)
        }
        RxHttp.postEncryptJson("/gift/gift_list")
            .asResponse(GiftListData::class.java)
            .life(this)
            .subscribe(GiftListConsumer(this))
    }

    override fun initView(savedInstanceState: Bundle?) {
        // FLAG_SECURE keeps the window content out of screenshots and non-secure displays;
        // FLAG_KEEP_SCREEN_ON stops the screen from sleeping during the call.
        window.addFlags(WindowManager.LayoutParams.FLAG_SECURE) // 禁止截屏
        window.setFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON, WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON) // 视频聊天时禁止息屏
        // The blur view is sized to match its parent, so whichever container it joins is fully
        // covered.
        blurView = ImageView(this) //模糊view
        val params = RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT)
        blurView!!.layoutParams = params
        blurView!!.scaleType = ImageView.ScaleType.CENTER_CROP

        // 加载图片并应用模糊
        Glide.with(this)
            .load(R.drawable.avatar_default)
            .apply(RequestOptions.bitmapTransform(BlurTransformation(14, 3)))
            .into(blurView!!)

        // 计时器
        callTimer.start(object : TickTimer.Listener {
            // Splits the elapsed seconds into hours, minutes and seconds; for example, 3725
            // becomes 1, 2 and 5 and shows as 01:02:05.
            override fun onTick(totalElapsedSeconds: Long) {
                val hours = totalElapsedSeconds / 3600
                val minutes = (totalElapsedSeconds % 3600) / 60
                val seconds = totalElapsedSeconds % 60
                binding.tvTime.text = String.format(Locale.CHINA, "%02d:%02d:%02d", hours, minutes, seconds)
                // 消息显示超过10秒后移除
                if (messageAdapter.data.size != 0) {
                    // Only the oldest message is checked, so at most one message is removed per
                    // tick. With c_time 100 and currentSeconds() at 111, the difference is 11,
                    // which is more than 10, so the message is removed. This works only if c_time
                    // and currentSeconds() use the same unit.
                    val videoChat = messageAdapter.data[0]
                    if (currentSeconds() - (videoChat as MessagDetail).c_time > 10) {
                        messageAdapter.removeAt(0)
                    }
                }
                val userInfo = getUserInfo()
                // Because && short-circuits, coinTicks is incremented only for gender 1 users. On
                // their 60th tick the counter resets and /user/coins is requested, with the
                // response going to TimerCoinsConsumer.
                if (userInfo != null && userInfo.gender == 1 && ++coinTicks == 60) {
                    coinTicks = 0
                    // 更新余额
                    RxHttp.postEncryptJson("/user/coins")
                        .asResponse(Wallet::class.java)
                        .life(this@VideoChatActivity)
                        .subscribe(TimerCoinsConsumer(this@VideoChatActivity))
                }
            }
        })
        val recyclerView: RecyclerView = binding.giftList
        recyclerView.layoutManager = LinearLayoutManager(recyclerView.context)
        recyclerView.adapter = messageAdapter
        recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
            }

            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            }
        })

        val followButton: ImageView = binding.followButton
        followButton.setOnClickListener(ViewClickListener(0, this))
        // The initial follow icon and isFollowing come from is_follow in the call extra; only a
        // value of 1 counts as followed.
        if (getMarkeCall().is_follow == 1) { //已关注
            isFollowing = true
            followButton.setImageResource(R.drawable.local_follow)
        } else {
            isFollowing = false
            followButton.setImageResource(R.drawable.btn_follow)
        }
        // The index passed to each ViewClickListener selects its branch: 3 toggles blur, 4 toggles
        // mute, and 5, used here for backButton, switches the camera.
        binding.switchOnlineTime.setOnClickListener(ViewClickListener(3, this))
        binding.chatButton.setOnClickListener(ViewClickListener(4, this))
        binding.backButton.setOnClickListener(ViewClickListener(5, this))
        binding.customViews.setSwitchClickListener(object : ClickCallback { //点击切换 本地视频窗口和远程视频窗口
            override fun onClick() {
                // Swapping needs both renderers. The view moved into customViews is given
                // setZOrderOnTop and setZOrderMediaOverlay so that its surface draws above the
                // other surface.
                if (localView != null && remoteView != null) {
                    // Restores the original layout, with localView back in customViews and
                    // remoteView back in mremoteContainer, and moves blurView in the direction
                    // opposite to the other branch.
                    if (isViewsSwapped) {
                        binding.customViews.removeView(remoteView)
                        binding.mremoteContainer.removeView(localView)
                        localView!!.setZOrderOnTop(true)
                        remoteView!!.setZOrderOnTop(false)
                        localView!!.setZOrderMediaOverlay(true)
                        remoteView!!.holder.setFormat(PixelFormat.TRANSPARENT)
                        binding.customViews.addView(localView)
                        binding.mremoteContainer.addView(remoteView)
                        val userInfo = getUserInfo()
                        if (userInfo != null && userInfo.gender == 1) { //当前用户是 男性
                            if (binding.switchOnlineTime.isChecked) { //开启模糊时，模糊背景跟随本地窗口
                                binding.mremoteContainer.removeView(blurView)
                                binding.customViews.addView(blurView)
                            }
                        } else if (callMode != 1) { //当前用户是女性
                            if (binding.switchOnlineTime.isChecked) { //开启模糊时，模糊背景跟随远程窗口
                                binding.customViews.removeView(blurView)
                                binding.mremoteContainer.addView(blurView)
                            }
                        } else {
                            binding.customViews.removeView(blurView)
                            binding.mremoteContainer.addView(blurView)
                        }
                        isViewsSwapped = false
                    } else {
                        // Puts remoteView in customViews and localView in mremoteContainer. The
                        // blur overlay then moves with the same three-way rule of gender, switch
                        // and callMode.
                        binding.customViews.removeView(localView)
                        binding.mremoteContainer.removeView(remoteView)
                        remoteView!!.setZOrderOnTop(true)
                        localView!!.setZOrderOnTop(false)
                        remoteView!!.setZOrderMediaOverlay(true)
                        remoteView!!.holder.setFormat(PixelFormat.TRANSPARENT)
                        binding.customViews.addView(remoteView)
                        binding.mremoteContainer.addView(localView)
                        val userInfo = getUserInfo()
                        if (userInfo != null && userInfo.gender == 1) { //当前用户是 男性
                            if (binding.switchOnlineTime.isChecked) { //开启模糊时，模糊背景跟随本地窗口
                                binding.customViews.removeView(blurView)
                                binding.mremoteContainer.addView(blurView)
                            }
                        } else if (callMode != 1) { //当前用户是女性
                            if (binding.switchOnlineTime.isChecked) { //开启模糊时，模糊背景跟随远程窗口
                                binding.mremoteContainer.removeView(blurView)
                                binding.customViews.addView(blurView)
                            }
                        } else {
                            binding.mremoteContainer.removeView(blurView)
                            binding.customViews.addView(blurView)
                        }
                        isViewsSwapped = true
                    }
                }
            }
        })
        // Index 6 opens the end-call confirmation instead of ending the call at once.
        binding.shareButton.setOnClickListener(ViewClickListener(6, this))

        //礼物列表事件监听
        binding.moreButton.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                // Picking a gift in the dialog calls sendGift. The dialog's other click handler
                // calls showGiftDialog, which shows dialogLazy.
                val giftDialog = GiftDialogs.create(giftList, object : DataCallback<Gift> {
                    override fun onData(data: Gift) {
                        sendGift(this@VideoChatActivity, data)
                    }
                }, object : View.OnClickListener {
                    override fun onClick(v: View) {
                        showGiftDialog(this@VideoChatActivity)
                    }
                })
                giftDialog.show(supportFragmentManager.beginTransaction(), "dialog")
            }
        })
        // Index 1 shows the reply bar, opens the soft keyboard and focuses its edit text.
        binding.giftButton.setOnClickListener(ViewClickListener(1, this))
        // Switches between the emoji panel and the keyboard, and shows the icon of the input that
        // is not active. After either change the message list scrolls to its last item.
        binding.viewReplay.setEmojiClickListener(object : ClickCallback {
            override fun onClick() {
                val view = binding.viewReplay
                if (view.emojiView.visibility == View.GONE) {
                    view.ivEmoji.setImageResource(R.drawable.ic_baseline_keyboard_alt_24)
                    view.emojiView.visibility = View.VISIBLE
                    KeyboardUtils.hideSoftInput(view)
                    view.editText.clearFocus()
                } else {
                    view.ivEmoji.setImageResource(R.drawable.ic_baseline_tag_faces_24)
                    view.emojiView.visibility = View.GONE
                    KeyboardUtils.showSoftInput(view)
                    view.editText.requestFocus()
                }
                // 移动至最后一条消息
                binding.giftList.scrollToPosition(messageAdapter.data.size - 1)
            }
        })

        //发送按钮监听
        binding.viewReplay.setReplyClickListener(object : ClickCallback {
            // The field is cleared right after the request is made, without waiting for the
            // response; sendMessage also passes the text to its consumer.
            override fun onClick() {
                sendMessage(this@VideoChatActivity, binding.viewReplay.textMgs)
                binding.viewReplay.editText.setText("")
            }
        })
        //展开或收起设置面板
        binding.settingButton.setOnClickListener(ViewClickListener(2, this))

        // 初始化全局变量
        App.callAid = getMarkeCall().aid
        // These globals hold the current call's aid and phone_id while the screen is open;
        // onDestroy resets them.
        App.callPhoneId = getMarkeCall().phone_id
        // requestEach emits one result per permission to PermissionConsumer; errors go to
        // PermissionErrorConsumer and completion goes to PermissionCompleteAction. The
        // subscription is tied to the activity lifecycle.
        RxPermissions(this)
            .requestEach(
                Manifest.permission.CAMERA,
                Manifest.permission.RECORD_AUDIO,
                Manifest.permission.WRITE_EXTERNAL_STORAGE)
            .life(this)
            .subscribe(PermissionConsumer(this), PermissionErrorConsumer.INSTANCE, PermissionCompleteAction(this))

        // 监听移动网络
        NetworkUtils.registerNetworkStatusChangedListener(this)
        // 软键盘状态监听
        KeyboardUtils.registerSoftInputChangedListener(this, this)
    }

    /**
     * 初始化声网SDK
     */
    fun initRtcEngine() {
        // 配置视频SDK引擎,与声网SDK沟通的桥梁
        try {
            // Any failure to create the engine is logged and rethrown as a RuntimeException, so
            // the activity does not go on without an engine.
            rtcEngine = RtcEngine.create(baseContext, getString(R.string.private_app_id), RtcEventHandler())
        } catch (e: Exception) {
            Log.e(tag, Log.getStackTraceString(e))
            throw RuntimeException("NEED TO check rtc sdk init fatal error\n${Log.getStackTraceString(e)}")
        }
        // Video must be enabled before the encoder and renderers are configured. The encoder below
        // uses 1280x720 at 24 fps in fixed portrait, and RENDER_MODE_HIDDEN fills the view and
        // crops the overflow.
        rtcEngine!!.enableVideo() //开启声网的视频属性

        // 美颜参数
        rtcEngine!!.setBeautyEffectOptions(true, BeautyOptions(1,
            0.5f, 0.5f, 0.5f))

        // 配置视频信息
        rtcEngine!!.setVideoEncoderConfiguration(VideoEncoderConfiguration(VideoEncoderConfiguration.VD_1280x720,  //视频分辨率
            VideoEncoderConfiguration.FRAME_RATE.FRAME_RATE_FPS_24,  //视频帧速率
            0,  //视频的码率。传 0 后 Agora 会根据当前的分辨率设置一个合适的参数。
            VideoEncoderConfiguration.ORIENTATION_MODE.ORIENTATION_MODE_FIXED_PORTRAIT))

        //配置视频展示对象
        localView = RtcEngine.CreateRendererView(baseContext)
        localView!!.setZOrderMediaOverlay(true) //设置你自己本地显示的视频置顶，这样可以避免遮挡其他视频
        binding.customViews.addView(localView)

        //setup 本地视频
        rtcEngine!!.setupLocalVideo(VideoCanvas(localView, VideoCanvas.RENDER_MODE_HIDDEN, 0))

        // 使用Token 加入频道
        var accessToken: String? = ""
        // An empty token or the literal placeholder becomes null before the channel is joined, and
        // the channel name is the call's phone_id, so both sides must use the same phone_id.
        if (TextUtils.isEmpty(accessToken) || TextUtils.equals(
            accessToken,
            "#YOUR ACCESS TOKEN#")) {
            accessToken = null
        }

        // 加入频道
        rtcEngine!!.joinChannel(accessToken, getMarkeCall().phone_id, "1v1", 0)

        // Gender 1 users toggle the camera once right after joining; the click handler for index 5
        // toggles it again.
        val userInfo = getUserInfo()
        if (userInfo != null && userInfo.gender == 1) {
            rtcEngine!!.switchCamera()
        }
        // Socket pushes are handled only from this point on, so PushEventRunnable cannot fire
        // before the engine and local view exist. onDestroy removes the listener.
        SocketManager.HOLDER.getInstance(Unit).addMessageListener(this)
        // SettingDelayRunnable is posted on lvSetting to run 3000 ms after the engine is set up.
        binding.lvSetting.postDelayed(SettingDelayRunnable(this), 3000L)
    }

    /**
     * 视频播放区域触摸事件
     */
    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        // Since && binds tighter than ||, the test is (ACTION_DOWN and keyboard visible) or
        // emojishow, so while the emoji panel is shown every touch action enters this block.
        if (ev.action == MotionEvent.ACTION_DOWN && KeyboardUtils.isSoftInputVisible(this) || binding.viewReplay.emojishow) {
            // 获取当前焦点view
            val view: View? = currentFocus
            // When TouchUtil.shouldHideInput accepts the touch against the focused view, the
            // keyboard is hidden. A touch outside the emoji panel also closes the panel and hides
            // the whole reply bar.
            if (view != null && TouchUtil.shouldHideInput(view, ev)) { //关闭键盘
                KeyboardUtils.hideSoftInput(this)
                if (binding.viewReplay.emojishow && TouchUtil.isOutsideView(
                    binding.viewReplay.emojiView,
                    ev)) {
                    val replayView = binding.viewReplay
                    replayView.ivEmoji.setImageResource(R.drawable.ic_baseline_tag_faces_24)
                    replayView.emojiView.visibility = View.GONE
                    binding.viewReplay.visibility = View.GONE
                    binding.viewReplay.editText.requestFocus()
                }
            } else if (binding.viewReplay.emojishow) {
                binding.viewReplay.editText.requestFocus()
            }
        }
        // The touch is always passed on, so child views still receive it after the keyboard
        // handling.
        return super.dispatchTouchEvent(ev)
    }

    /**
     * Leaves the channel before the static RtcEngine.destroy, stops both timers, clears the App
     * call globals and removes the socket and network listeners that initRtcEngine and initView
     * registered.
     */
    override fun onDestroy() {
        super.onDestroy()
        leaveChannel()
        RtcEngine.destroy()
        callTimer.stop()
        eventTimer.stop()
        App.callAid = ""
        App.callPhoneId = ""
        SocketManager.HOLDER.getInstance(Unit).removeMessageListener(this)
        NetworkUtils.unregisterNetworkStatusChangedListener(this)
    }

    /**
     * 拦截返回事件
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        // Back opens the end-call confirmation instead of closing the screen. The method never
        // calls super and returns false for every key.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            showEndCallDialog()
        }
        return false
    }

    /**
     * 按钮点击监听
     */
    private class ViewClickListener(private val index: Int, private val videoChatActivity: VideoChatActivity) : View.OnClickListener {
        /**
         * index is fixed when the listener is built in initView; 0 toggles follow, 1 opens the
         * reply bar, 2 toggles the settings panel, 3 toggles blur, 4 mutes, 5 switches the camera
         * and 6 asks to end the call.
         */
        override fun onClick(v: View) {
            when (index) {
                0 ->  // 点击关注 or 已关注
                    followUser(videoChatActivity)
                1 -> {
                    // 弹出输入框和软键盘
                    videoChatActivity.binding.viewReplay.visibility = View.VISIBLE
                    val replayView = videoChatActivity.binding.viewReplay
                    KeyboardUtils.showSoftInput(replayView)
                    replayView.editText.requestFocus()
                }
                // Offsets are fractions of lvSetting's own height: showing slides from -1 to 0 and
                // hiding slides from 0 to -1, over 500 ms. A panel 200 px tall enters from 200 px
                // above its place.
                2 -> {  // 设置面板动画切换
                    val settingVisible: Int = videoChatActivity.binding.lvSetting.visibility
                    if (settingVisible == View.GONE) {
                        videoChatActivity.binding.settingButton.setImageResource(R.drawable.btn_camera_select)
                        val animation = TranslateAnimation(
                            Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, //水平相对自身无偏移
                            0f, Animation.RELATIVE_TO_SELF, -1f, Animation.RELATIVE_TO_SELF, 0f)
                        animation.duration = 500
                        videoChatActivity.binding.lvSetting.startAnimation(animation)
                        videoChatActivity.binding.lvSetting.visibility = View.VISIBLE
                    } else {
                        videoChatActivity.binding.settingButton.setImageResource(R.drawable.btn_camera)
                        val animation = TranslateAnimation(
                            Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, //水平相对自身无偏移
                            0f, Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, -1f)
                        animation.duration = 500
                        videoChatActivity.binding.lvSetting.startAnimation(animation)
                        videoChatActivity.binding.lvSetting.visibility = View.GONE
                    }
                }
                3 -> {
                    // 模糊开关
                    if (videoChatActivity.binding.switchOnlineTime.isChecked) {
                        // Gender 1 users also tell the server through blockCamera, with opt 1 when
                        // blur is on and opt 2 when it is off; other users get only a notice.
                        // Every path then calls refreshVideoViews to place or remove the overlay.
                        val userInfo = videoChatActivity.getUserInfo()
                        if (userInfo != null && userInfo.gender == 1) { //当前用户是 男性
                            blockCamera(videoChatActivity, 1)
                            videoChatActivity.showNotice(videoChatActivity.getString(R.string.you_activated_blur_unseen))
                        } else {
                            videoChatActivity.showNotice(videoChatActivity.getString(R.string.you_activated_blur))
                        }
                    } else {
                        val userInfo = videoChatActivity.getUserInfo()
                        if (userInfo != null && userInfo.gender == 1) { //当前用户是 男性
                            blockCamera(videoChatActivity, 2)
                        }
                        videoChatActivity.showNotice(videoChatActivity.getString(R.string.you_closed_blur))
                    }
                    refreshVideoViews(videoChatActivity)
                }
                4 -> {
                    // 静音切换
                    videoChatActivity.micMuted = !videoChatActivity.micMuted
                    // The flag is flipped first, and the engine mute state and the button icon are
                    // both taken from the new value.
                    videoChatActivity.rtcEngine!!.muteLocalAudioStream(videoChatActivity.micMuted)
                    val resid = if (videoChatActivity.micMuted) R.drawable.video_mute else R.drawable.video_open
                    videoChatActivity.binding.chatButton.setImageResource(resid)
                }
                5 -> videoChatActivity.rtcEngine!!.switchCamera()
                6 -> videoChatActivity.showEndCallDialog()
            }
        }
    }

    /**
     * socket事件监听
     */
    private class PushEventRunnable(
        private val type: Int, private val activity: VideoChatActivity, private val json: String
    ) : Runnable {
        /**
         * type is the branch number chosen in onMessage, and json is the raw socket payload.
         * Branches 0, 1, 2 and 5 parse it with JSONObject, and 3 and 4 parse it with Gson as
         * VideoChat.
         */
        override fun run() {
            when (type) {
                // Ends the call only when phone_id matches this call, the user has not already
                // confirmed hang-up, and the session uid equals either aid or uid in the payload.
                0 -> {
                    val jsonObject = JSONObject(json)
                    val phoneId = jsonObject.optString("phone_id")
                    val aid = jsonObject.optString("aid")
                    val uid = jsonObject.optString("uid")
                    if (phoneId == activity.getMarkeCall().phone_id) {
                        if (!activity.isCallEnded) {
                            if (activity.getUserInfo()?.uid == aid || activity.getUserInfo()?.uid == uid) {
                                activity.endCallAndNavigate()
                                // 结束通话
                                activity.showNotice(activity.getString(R.string.the_closed_call))
                                activity.finish()
                            }
                        }
                    }
                }
                // A recharge prompt appears only when the payload's uid is the session user. The
                // prompt cannot be cancelled.
                1 -> {
                    val jsonObject = JSONObject(json)
                    jsonObject.optString("phone_id")
                    val uid = jsonObject.optString("uid")
                    if (uid == activity.getUserInfo()?.uid) {
                        val informStr = activity.getString(R.string.you_have_30_coins_recharge)
                        showRechargeTips(activity, informStr) // 弹出充值通知提醒
                    }
                }
                // Any matching phone_id ends the call. If the payload uid is the session user, 1
                // is posted on the "video_recharge" bus; otherwise a notice says the call was
                // closed.
                2 -> {
                    val jsonObject = JSONObject(json)
                    val phoneId = jsonObject.optString("phone_id")
                    val uid = jsonObject.optString("uid")
                    if (phoneId == activity.getMarkeCall().phone_id) {
                        if (uid == activity.getUserInfo()?.uid) {
                            LiveEventBus.get<Int>("video_recharge").post(1)
                        } else {
                            activity.showNotice(activity.getString(R.string.the_closed_call))
                        }
                        activity.endCallAndNavigate()
                        activity.finish()
                    }
                }
                // Only gifts sent to this user with gtype 1 are shown. They are added as a type 2
                // message whose context is the gift icon, and giftView plays the gift with its
                // gid.
                3 -> {
                    val videoChat = GsonUtils.getGson()
                        .fromJson(json, VideoChat::class.java)
                    if (videoChat.to_uid == activity.uidLazy && videoChat.gtype == 1) {
                        val detail = MessagDetail()
                        detail.type = 2
                        detail.c_time = videoChat.c_time
                        detail.context = videoChat.gicon
                        activity.messageAdapter.addData(detail)
                        activity.binding.giftView.showGift(videoChat.gid)
                        activity.binding.giftList.scrollToPosition(activity.messageAdapter.data.size - 1)
                    }
                }
                // Pushes whose from_uid is the session uid are skipped. Others become type 0
                // messages with the sender name and text, and the list scrolls to the newest
                // message.
                4 -> {
                    val videoChat = GsonUtils.getGson()
                        .fromJson(json, VideoChat::class.java)
                    if (videoChat.from_uid != activity.uidLazy) {
                        val detail = MessagDetail()
                        detail.type = 0
                        detail.from_name = videoChat.from_name
                        detail.c_time = videoChat.c_time
                        detail.context = videoChat.message
                        activity.messageAdapter.addData(detail)
                        activity.binding.giftList.scrollToPosition(activity.messageAdapter.data.size - 1)
                    }
                }
                // Only gender 2 users whose phone_id matches react. An opt of 1 or 2 is stored as
                // callMode and the overlay is refreshed; any other opt is ignored.
                5 -> {
                    val jsonObject = JSONObject(json)
                    val phoneId = jsonObject.optString("phone_id")
                    val opt = jsonObject.optInt("opt")
                    if (phoneId == activity.getMarkeCall().phone_id) { //通话账户校验
                        val userInfo = activity.getUserInfo()
                        if (userInfo != null && userInfo.gender == 2) { //当前用户是 女性
                            if (opt == 1) {
                                activity.callMode = opt
                                refreshVideoViews(activity)
                            } else if (opt == 2) {
                                activity.callMode = opt
                                refreshVideoViews(activity)
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Teardown runs on every call, but only the first call navigates. Gender 2 users go to
     * SettlementActivity and everyone else to UserEvaluationActivity, both with the same
     * marke_call extra. The method does not finish the activity, so callers call finish
     * themselves.
     */
    fun endCallAndNavigate() {
        removeLocalView()
        removeRemoteView()
        leaveChannel()
        callTimer.stop()
        eventTimer.stop()
        if (!hasNavigatedToEnd) {
            hasNavigatedToEnd = true
            val userInfo = getUserInfo()
            if (userInfo != null && userInfo.gender == 2) {
                val markeCall = getMarkeCall()
                startActivity<SettlementActivity>("marke_call" to markeCall)
            } else {
                val markeCall = getMarkeCall()
                startActivity<UserEvaluationActivity>("marke_call" to markeCall)
            }
        }
    }

    /**
     * 结束视频通话
     */
    fun leaveChannel() {
        // The safe call makes this a no-op when the engine was never created, as with an early
        // onDestroy.
        rtcEngine?.leaveChannel()
    }

    /**
     * Setting the field to null makes the swap handler skip; refreshVideoViews still runs while
     * remoteView is set.
     */
    fun removeLocalView() {
        if (localView != null) {
            binding.customViews.removeView(localView)
        }
        localView = null
    }

    /**
     * Leaves the uid-tagged view out of mremoteContainer, so a later addRemoteView for the same
     * uid would build a new renderer.
     */
    fun removeRemoteView() {
        if (remoteView != null) {
            binding.mremoteContainer.removeView(remoteView)
        }
        remoteView = null
    }

    /**
     * 软键盘状态监听
     */
    override fun onSoftInputChanged(keyboardHeight: Int) {
        // With the keyboard up, the reply bar is padded by the keyboard height, and rootPanel,
        // whose height is set to 0 under its constraints, is tied to the top of title so it sits
        // above the input area.
        if (keyboardHeight > 0) {
            //设置你的布局layout高度变为软键盘弹起高度
            binding.viewReplay.visibility = View.VISIBLE
            binding.viewReplay.updateKeyboardHeight(keyboardHeight)
            val rootPanel = binding.rootPanel
            val attributes = rootPanel.layoutParams as ConstraintLayout.LayoutParams
            attributes.bottomToTop = R.id.title
            attributes.height = 0
            rootPanel.setPadding(0, 0, 0, SizeUtils.dp2px(8f))
            rootPanel.layoutParams = attributes
            binding.viewReplay.setPadding(0, 0, 0, keyboardHeight)
        } else {
            //设置View隐藏的时候，恢复你布局的原始高度
            binding.viewReplay.updateKeyboardHeight(keyboardHeight)
            // The keyboard closed but the emoji panel is open: rootPanel stays tied to title and
            // only the paddings change. Otherwise the reply bar is hidden and rootPanel is tied
            // back to chatLayout.
            if (binding.viewReplay.emojishow) {
                val rootPanel = binding.rootPanel
                val attributes = rootPanel.layoutParams as ConstraintLayout.LayoutParams
                attributes.bottomToTop = R.id.title
                attributes.height = 0
                rootPanel.setPadding(0, 0, 0, SizeUtils.dp2px(30f))
                rootPanel.layoutParams = attributes
                binding.viewReplay.setPadding(0, 0, 0, 0)
            } else {
                binding.viewReplay.visibility = View.GONE
                val rootPanel = binding.rootPanel
                val attributes = rootPanel.layoutParams as ConstraintLayout.LayoutParams
                attributes.bottomToTop = R.id.chatLayout
                attributes.height = 0
                rootPanel.setPadding(0, 0, 0, SizeUtils.dp2px(30f))
                rootPanel.layoutParams = attributes
                binding.viewReplay.setPadding(0, 0, 0, 0)
            }
        }
    }

    override fun hideKeyboard() {
        KeyboardUtils.hideSoftInput(this)
    }

    /**
     * 关闭对话，弹出关闭对话框
     */
    fun showEndCallDialog() {
        // Confirming sets isCallEnded before the /phone/close request, so a later type 0 push
        // cannot end the call a second time; CloseCallConsumer receives the response.
        val dialog = TipsDialog.newInstance(supportFragmentManager)
        dialog.setTitle(getString(R.string.tips))
        dialog.message = getString(R.string.end_video_chat)
        dialog.setNegativeButton(getString(R.string.cancel))
        dialog.setPositiveButton(getString(R.string.confirm), object : View.OnClickListener {
            override fun onClick(v: View) {
                isCallEnded = true
                closeCall(this@VideoChatActivity)
            }
        })
        dialog.show()
    }

    /**
     * Helpers that take the activity as an argument, so the static listener and runnable classes
     * above can call them.
     */
    companion object {
        /**
         * 根据模糊开关刷新模糊背景所在的窗口
         */
        fun refreshVideoViews(videoActivity: VideoChatActivity) {
            // Runs while at least one renderer exists. It re-places blurView to match the switch
            // and, for users whose gender is not 1, callMode. Before each addView, blurView is
            // detached from its current parent, because a View can have only one parent.
            if (videoActivity.localView != null || videoActivity.remoteView != null) {
                val userInfo = videoActivity.getUserInfo()
                if (userInfo != null && userInfo.gender == 1) { //当前用户是 男性
                    // For gender 1 users in the swapped layout, localView is in mremoteContainer,
                    // so the overlay goes there while the switch is on.
                    if (videoActivity.isViewsSwapped) { // 远程界面是大界面
                        if (videoActivity.binding.switchOnlineTime.isChecked) { //显示模糊背景
                            val parent = videoActivity.blurView!!.parent
                            if (parent != null) {
                                (parent as ViewGroup).removeView(videoActivity.blurView)
                            }
                            videoActivity.binding.mremoteContainer.addView(videoActivity.blurView)
                        } else { //移除模糊背景
                            val parent = videoActivity.blurView!!.parent
                            if (parent != null) {
                                (parent as ViewGroup).removeView(videoActivity.blurView)
                            }
                        }
                    } else { //本地是大界面
                        // For gender 1 users in the original layout, localView is removed and
                        // re-added in customViews around the z-order calls, and the overlay is
                        // then added on top of it.
                        if (videoActivity.binding.switchOnlineTime.isChecked) { //显示模糊背景
                            videoActivity.binding.customViews.removeView(videoActivity.localView)
                            videoActivity.localView!!.setZOrderOnTop(true)
                            videoActivity.localView!!.setZOrderMediaOverlay(true)
                            videoActivity.localView!!.holder.setFormat(PixelFormat.TRANSPARENT)
                            videoActivity.binding.customViews.addView(videoActivity.localView)
                            val parent = videoActivity.blurView!!.parent
                            if (parent != null) {
                                (parent as ViewGroup).removeView(videoActivity.blurView)
                            }
                            videoActivity.binding.customViews.addView(videoActivity.blurView)
                        } else { //移除模糊背景
                            val parent = videoActivity.blurView!!.parent
                            if (parent != null) {
                                (parent as ViewGroup).removeView(videoActivity.blurView)
                            }
                        }
                    }
                } else if (videoActivity.isViewsSwapped) { //当前用户是 女性，远程界面是大界面
                    // For users whose gender is not 1 in the swapped layout, remoteView is in
                    // customViews. A callMode of 1 shows the overlay there even with the switch
                    // off; the overlay is removed only when callMode is not 1 and the switch is
                    // off.
                    if (videoActivity.callMode == 1 || videoActivity.binding.switchOnlineTime.isChecked) { //显示模糊背景
                        videoActivity.binding.customViews.removeView(videoActivity.remoteView)
                        videoActivity.remoteView!!.setZOrderOnTop(true)
                        videoActivity.remoteView!!.setZOrderMediaOverlay(true)
                        videoActivity.remoteView!!.holder.setFormat(PixelFormat.TRANSPARENT)
                        videoActivity.binding.customViews.addView(videoActivity.remoteView)
                        val parent = videoActivity.blurView!!.parent
                        if (parent != null) {
                            (parent as ViewGroup).removeView(videoActivity.blurView)
                        }
                        videoActivity.binding.customViews.addView(videoActivity.blurView)
                    } else if (videoActivity.callMode != 1 && !videoActivity.binding.switchOnlineTime.isChecked) { //移除模糊背景
                        val parent = videoActivity.blurView!!.parent
                        if (parent != null) {
                            (parent as ViewGroup).removeView(videoActivity.blurView)
                        }
                    }
                } else { //当前用户是 女性，本地是大界面
                    // The original layout leaves remoteView in mremoteContainer, so the overlay
                    // goes there under the same callMode-or-switch rule.
                    if (videoActivity.callMode == 1 || videoActivity.binding.switchOnlineTime.isChecked) { //显示模糊背景
                        val parent = videoActivity.blurView!!.parent
                        if (parent != null) {
                            (parent as ViewGroup).removeView(videoActivity.blurView)
                        }
                        videoActivity.binding.mremoteContainer.addView(videoActivity.blurView)
                    } else if (videoActivity.callMode != 1 && !videoActivity.binding.switchOnlineTime.isChecked) { //移除模糊背景
                        val parent = videoActivity.blurView!!.parent
                        if (parent != null) {
                            (parent as ViewGroup).removeView(videoActivity.blurView)
                        }
                    }
                }
            }
        }

        /**
         * 加载刷新对方主播视频窗口
         *
         * @param uid 远端用户 id
         */
        fun addRemoteView(videoActivity: VideoChatActivity, uid: Int) {
            // Looks only in mremoteContainer for a child whose Int tag equals uid. A renderer is
            // created, bound with setupRemoteVideo and tagged only when none is found, so a
            // repeated first-frame callback for the same uid adds nothing.
            val numViews = videoActivity.binding.mremoteContainer.childCount
            var oldView: View? = null
            for (i in 0 until numViews) {
                val childView = videoActivity.binding.mremoteContainer.getChildAt(i)
                if (childView.tag is Int) {
                    if (childView.tag as Int == uid) {
                        oldView = childView
                    }
                }
            }
            if (oldView == null) { //新建
                videoActivity.remoteView = RtcEngine.CreateRendererView(videoActivity.baseContext)
                videoActivity.binding.mremoteContainer.addView(videoActivity.remoteView)
                videoActivity.rtcEngine!!.setupRemoteVideo(VideoCanvas(videoActivity.remoteView,
                    VideoCanvas.RENDER_MODE_HIDDEN, uid))
                videoActivity.remoteView!!.tag = uid
            }
        }

        /**
         * 启动视频聊天
         */
        fun inviteChat(context: Context, marke: MarkeCall) {
            // Starts the screen with the "marke_call" extra that markeCallLazy reads.
            context.startActivity<VideoChatActivity>("marke_call" to marke)
        }

        /**
         * 通知服务器模糊状态
         * opt 1：开启模糊
         * opt 2：关闭模糊
         */
        fun blockCamera(videoActivity: VideoChatActivity, opt: Int) {
            // Sends the call's aid and phone_id with opt. The ViewClickListener blur branch passes
            // 1 when blur is turned on and 2 when it is turned off.
            RxHttp.postEncryptJson("/phone/blockcamera")
                .add("aid", videoActivity.getMarkeCall().aid)
                .add("phone_id", videoActivity.getMarkeCall().phone_id)
                .add("opt", opt)
                .asResponse(String::class.java)
                .compose(DialogTransformer(videoActivity, ""))
                .lifeOnMain(videoActivity)
                .subscribe(BlockCameraConsumer())
        }

        /**
         * 结束通话并关闭页面
         */
        fun finishCall(videoActivity: VideoChatActivity) {
            // Used when the remote user goes offline; it tears the call down, may navigate, and
            // then closes this screen.
            videoActivity.endCallAndNavigate()
            videoActivity.finish()
        }

        /**
         * 关注或取消关注主播
         */
        fun followUser(videoActivity: VideoChatActivity) {
            // Picks the endpoint from the current flag, for example /user/follow/cancel when
            // already following, and passes that earlier flag to FollowConsumer.
            val isFollowing = videoActivity.isFollowing
            RxHttp.postEncryptJson(if (isFollowing) "/user/follow/cancel" else "/user/follow/user")
                .add("aid", videoActivity.getMarkeCall().aid)
                .asString()
                .compose(DialogTransformer(videoActivity, ""))
                .lifeOnMain(videoActivity)
                .subscribe(FollowConsumer(videoActivity, isFollowing))
        }

        /**
         * 挂断通话
         */
        fun closeCall(videoActivity: VideoChatActivity) {
            // Only sends the close request with aid and phone_id; leaving the channel and
            // navigating are not done here.
            RxHttp.postEncryptJson("/phone/close")
                .add("aid", videoActivity.getMarkeCall().aid)
                .add("phone_id", videoActivity.getMarkeCall().phone_id)
                .asResponse(String::class.java)
                .compose(DialogTransformer(videoActivity, ""))
                .lifeOnMain(videoActivity)
                .subscribe(CloseCallConsumer(videoActivity))
        }

        /**
         * 展示充值提示对话框
         */
        fun showRechargeTips(videoActivity: VideoChatActivity, msg: String) {
            // The dialog cannot be cancelled, so it stays until its button is used;
            // RechargeClickListener handles that button.
            val dialog = RechargeTipsDialog.newInstance(videoActivity.supportFragmentManager)
            dialog.config.cancelable = false
            dialog.title = videoActivity.getString(R.string.tips)
            dialog.message = msg
            dialog.setPositiveButton(videoActivity.getString(R.string.recharge), RechargeClickListener(videoActivity))
            dialog.show()
        }

        /**
         * 赠送礼物
         */
        fun sendGift(videoActivity: VideoChatActivity, gift: Gift) {
            // Sends the call's aid, the gift's gid and opt "0", and SendGiftConsumer receives the
            // chosen gift.
            RxHttp.postEncryptJson("/gift/send_gift")
                .add("aid", videoActivity.getMarkeCall().aid)
                .add("gid", gift.gid)
                .add("opt", "0")
                .asResponse(String::class.java)
                .compose(DialogTransformer(videoActivity, ""))
                .lifeOnMain(videoActivity)
                .subscribe(SendGiftConsumer(videoActivity, gift))
        }

        /**
         * 刷新余额
         */
        fun updateCoin(videoActivity: VideoChatActivity) {
            // Uses the same /user/coins endpoint as the tick handler but hands the result to
            // CoinsConsumer, and is not observed on main like the dialog-wrapped requests.
            RxHttp.postEncryptJson("/user/coins")
                .asResponse(Wallet::class.java)
                .life(videoActivity)
                .subscribe(CoinsConsumer(videoActivity))
        }

        /**
         * 显示充值对话框
         */
        fun showGiftDialog(videoActivity: VideoChatActivity) {
            // Skipped when the dialog is already added or the activity is finishing, since showing
            // an added fragment again or during teardown raises an exception.
            if (!videoActivity.dialogLazy.isAdded && !videoActivity.isFinishing) {
                videoActivity.dialogLazy.show(videoActivity.supportFragmentManager, "dialog")
            }
        }

        /**
         * 消息发送
         */
        fun sendMessage(videoActivity: VideoChatActivity, text: String) {
            // Posts the text with the call's aid, and SendMessageConsumer also receives the same
            // text.
            RxHttp.postEncryptJson("/phone/send/message")
                .add("aid", videoActivity.getMarkeCall().aid)
                .add("message", text)
                .asString()
                .life(videoActivity)
                .subscribe(SendMessageConsumer(videoActivity, text))
        }
    }
}
