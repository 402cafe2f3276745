/*
 * Shows an outgoing call screen for the MarkeCall passed in the intent: it fills in the callee's
 * picture, name and price, loops a ringtone from the app assets and starts a timer that ends the
 * call once its tick value passes 60. While the screen lives it listens on the shared socket; a
 * rejection status finishes it with a toast, and an accept status opens VideoChatActivity with the
 * same MarkeCall. Hanging up, by button or by timeout, goes through closeCall, which reports the
 * close to the server. onDestroy undoes the setup done in initView: it stops and releases the
 * player, stops the timer and removes the socket listener.
 */
package com.obnotro.vayaalite.views.activity

import android.content.Context
import android.graphics.Bitmap
import android.media.MediaPlayer
import android.os.Bundle
import android.view.KeyEvent
import android.widget.ImageView
import com.blankj.utilcode.util.BarUtils
import com.blankj.utilcode.util.FileUtils
import com.bumptech.glide.Glide
import com.bumptech.glide.load.MultiTransformation
import com.bumptech.glide.load.Transformation
import com.bumptech.glide.request.RequestOptions
import com.facebook.drawee.backends.pipeline.Fresco
import com.facebook.drawee.view.SimpleDraweeView
import com.opensource.svgaplayer.SVGAImageView
import com.opensource.svgaplayer.SVGAParser
import com.opensource.svgaplayer.SVGAVideoEntity
import com.rxjava.rxlife.life
import com.obnotro.vayaalite.R
import app.common.core.base.BaseActivity as BaseBindingActivity
import app.databinding2.FiveTextImageBinding
import com.obnotro.vayaalite.entity.MarkeCall
import app.lite.core.listener.MessageListener
import app.session.UserSession
import app.socket.SocketManager
import app.common.core.util.DialogTransformer
import app.util.TickTimer
import org.jetbrains.anko.startActivity
import rxhttp.wrapper.param.RxHttp
import java.io.File
import java.io.FileInputStream

class MakeCallActivity : BaseBindingActivity<FiveTextImageBinding>(), MessageListener {

    /**
     * Set to true only by the countdown callback, just before it closes the call.
     */
    private var timedOut: Boolean = false
    /**
     * Kept so onDestroy can stop and release the player created in initView; it stays null until
     * then.
     */
    private var mediaPlayer: MediaPlayer? = null

    private val layoutId = R.layout.activity_make_call
    private val countdownTimer = TickTimer()
    /**
     * Read on first use from the extra that launch stores under "marke_call"; the cast to a
     * non-null type throws if the activity was started without it.
     */
    private val markeCall by lazy {
        intent.getSerializableExtra("marke_call") as MarkeCall
    }

    override fun getLayoutId() = layoutId

    override fun initView(savedInstanceState: Bundle?) {
        val userInfo = UserSession.getInstance().userInfo
        // Gender 1 picks the user event name, and any other value or a missing session picks the
        // anchor one; the same split chooses the tips text further down.
        if (userInfo != null && userInfo.gender == 1) {
            logEvent("User_Initiative_RingTone_success_event")
        } else {
            logEvent("Anchor_Initiative_RingTone_success_event")
        }
        // The hang-up button reports the close to the server through closeCall instead of just
        // finishing.
        binding.imageTwo.setOnClickListener { closeCall(this) }

        markeCall.apply {
            val url: Any? = head
            val imageView: ImageView = binding.ivBagr
            // Picks one of three ways to show head: an .svga path string on an SVGAImageView, any
            // value on a SimpleDraweeView, and otherwise Glide with a placeholder.
            if (url is String && url.endsWith(".svga") && imageView is SVGAImageView) {
                // SVGA animations are decoded from the local file and played in place
                SVGAParser.shareParser().decodeFromInputStream(FileInputStream(FileUtils.getFileByPath(url)), url, object : SVGAParser.ParseCompletion {
                    override fun onComplete(videoItem: SVGAVideoEntity) {
                        imageView.setVideoItem(videoItem)
                        imageView.startAnimation()
                    }

                    override fun onError() {
                    }
                }, true)
            } else if (imageView is SimpleDraweeView) {
                val uri = when (url) {
                    is String -> url
                    is File -> "file://" + url.absolutePath
                    is Int -> "res://com.voicechat.whisper/$url"
                    else -> url.toString()
                }
                val controller = Fresco.newDraweeControllerBuilder()
                    .setUri(uri)
                    .setAutoPlayAnimations(true)
                    .build()
                imageView.controller = controller
            } else {
                val requestBuilder = Glide.with(this@MakeCallActivity).load(url)
                val options = RequestOptions().placeholder(R.drawable.head_placeholder)
                val transformations = arrayOf<Transformation<Bitmap>>()
                if (transformations.isNotEmpty()) {
                    options.transform(MultiTransformation(*transformations))
                }
                requestBuilder.apply(options).into(imageView)
            }
            binding.tvName.text = name
            binding.tvCoins.text = "$price ${getString(R.string.coins)}"
            val currentUserInfo = UserSession.getInstance().userInfo
            binding.tvTips.text = getString(if (currentUserInfo != null && currentUserInfo.gender == 1) R.string.is_connecting else R.string.accept_invitation)
        }

        // The asset lives inside the APK, so the player gets the descriptor plus start offset and
        // length instead of a path; the descriptor is closed only after prepare, once the player
        // has its source.
        assets.openFd("call_bell.mp3").apply {
            MediaPlayer().apply {
                mediaPlayer = this
                setDataSource(fileDescriptor, startOffset, length)
                prepare()
                isLooping = true // 设置循环播放
                start()
                logEvent("Initiative_RingTone_success_event")
            }
            close()
        }

        // Each tick value is compared with 60; the first one above it stops the timer, so the
        // hang-up request is sent once.
        countdownTimer.start {
            if (it > 60) {
                timedOut = true
                countdownTimer.stop()
                closeCall(this)
            }
        }

        // Registered here and removed in onDestroy, so onMessage only reaches a live screen.
        SocketManager.getInstance(Unit).addMessageListener(this)
    }

    /**
     * Socket messages are moved to the UI thread before they touch views, toasts or finish;
     * statuses other than the two below are ignored.
     */
    override fun onMessage(status: Int, message: String) = runOnUiThread {
        when (status) {
            10025 -> {
                showToast(getString(R.string.the_rejected_call))
                finish()
            }
            10007 -> {
                val userInfo = UserSession.getInstance().userInfo
                if (userInfo != null && userInfo.gender == 1) {
                    logEvent("User_btn_VideoChat_success_event")
                } else {
                    logEvent("Anchor_btn_VideoChat_success_event")
                }
                // The same MarkeCall is handed on before this screen finishes, and finishing leads
                // to the cleanup in onDestroy.
                VideoChatActivity.inviteChat(this@MakeCallActivity, markeCall)
                finish()
            }
            else -> {
            }
        }
    }

    /**
     * Returns false without calling the superclass, so key presses are not passed to the default
     * Activity handling.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        return false
    }

    override fun setupStatusBar() {
        BarUtils.transparentStatusBar(this)
    }

    /**
     * Stops and releases the looping player and stops the timer so neither outlives the screen,
     * and unregisters the listener added in initView.
     */
    override fun onDestroy() {
        super.onDestroy()
        mediaPlayer?.apply {
            stop()
            release()
        }
        countdownTimer.stop()
        SocketManager.getInstance(Unit).removeMessageListener(this)
    }

    companion object {

        fun launch(context: Context, marke: MarkeCall) {
            context.startActivity<MakeCallActivity>("marke_call" to marke)
        }

        /**
         * Posts the call's aid and phone_id to /phone/close behind a progress dialog;
         * life(activity) ties the subscription to the activity's lifecycle, and CloseCallObserver
         * handles the reply.
         */
        fun closeCall(activity: MakeCallActivity) {
            val observable = RxHttp.postEncryptJson("/phone/close")
                .add("aid", activity.markeCall.aid)
                .add("phone_id", activity.markeCall.phone_id)
                .asResponse(String::class.java)
                .compose(DialogTransformer(activity, ""))
            observable.life(activity).subscribe(CloseCallObserver(activity))
        }
    }
}
