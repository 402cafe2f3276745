/*
 * Runs the incoming-call screen: it shows the caller described by the MarkeCall passed to start()
 * and lets the user answer or refuse. Answer, refuse, the back key and the recharge dialog's
 * button all go through sendOperation. That method posts to /phone/operate and acts on the
 * server's reply code. The activity registers as a SocketManager message listener in initView and
 * unregisters in onDestroy, and a type 10009 message closes the screen. A recharge prompt appears
 * through a delayed runnable or a code 50 reply. callManager is set in initView and dereferenced
 * with !! afterwards, so those paths rely on initView having run.
 */
package com.obnotro.vayaalite.views.activity

import android.content.Context
import android.graphics.Bitmap
import android.os.Bundle
import android.view.KeyEvent
import android.widget.ImageView
import app.common.core.base.BaseActivity
import app.socket.CallSoundPlayer
import app.socket.SocketManager
import app.network.SocketCallback
import app.main.common.databinding.CallBinding
import app.lite.core.listener.MessageListener
import app.session.UserSession
import app.common.core.util.DialogTransformer
import com.blankj.utilcode.util.FileUtils
import com.blankj.utilcode.util.GsonUtils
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
import com.obnotro.vayaalite.entity.ErrorInfo
import com.obnotro.vayaalite.entity.MarkeCall
import com.obnotro.vayaalite.entity.Response
import com.obnotro.vayaalite.views.dialog.RechargeTipsDialog
import lib.ui.UiUtils
import org.jetbrains.anko.startActivity
import java.io.File
import java.io.FileInputStream
import rxhttp.wrapper.param.RxHttp

class CallActivity : BaseActivity<CallBinding>(), MessageListener {
    companion object {
        @JvmStatic
        fun start(context: Context, marke: MarkeCall) {
            // The extra key must match the "marke_call" key read by `markeCall`.
            context.startActivity<CallActivity>("marke_call" to marke)
        }
    }

    private var callManager: CallSoundPlayer? = null
    /**
     * This runnable is stored in a field so onDestroy can remove this exact instance from tvCoins.
     */
    private val noMoneyPrompt = Runnable { showNoMoneyDialog() }
    override fun getLayoutId() = R.layout.activity_call
    private val markeCall: MarkeCall by lazy {
        // Read on first use. The non-null cast throws if the activity was started without the
        // extra.
        intent.getSerializableExtra("marke_call") as MarkeCall
    }

    override fun initView(savedInstanceState: Bundle?) {
        callManager = CallSoundPlayer.getInstance(this)
        binding.ivRefuse.setOnClickListener {
            val userInfo = UserSession.getInstance().getUserInfo()
            // Gender 1 selects the "user" event name. Any other gender, or no stored user, selects
            // the "anchor" one.
            if (userInfo != null && userInfo.gender == 1) {
                trackEvent("user_video_refuse_click_event")
            } else {
                trackEvent("anchor_video_refuse_click_event")
            }
            // Operation 2 refuses the call. The screen closes only after the server replies with
            // code 0 or 35.
            sendOperation(2)
        }
        binding.ivAnswer.setOnClickListener {
            val userInfo = UserSession.getInstance().getUserInfo()
            if (userInfo != null && userInfo.gender == 1) {
                trackEvent("User_VideoAnswering_click_event")
            } else {
                trackEvent("Anchor_VideoAnswering_click_event")
            }
            sendOperation(1)
        }
        // `aid` is overwritten with `uid` before this object is handed to VideoChatActivity on
        // answer.
        markeCall.aid = markeCall.uid
        binding.tvName.text = markeCall.name
        binding.tvCoins.text = "${markeCall.price} ${getString(R.string.credits)}"
        loadHead(markeCall.head, binding.ivBagr)
        val userInfo = UserSession.getInstance().getUserInfo()
        // The tips text is replaced only for gender 1. Otherwise the layout's own text remains.
        if (userInfo != null && userInfo.gender == 1) {
            binding.tvTips.text = getString(R.string.calling_message)
        }
        // 60000 ms is 60 s: a minute after setup the recharge prompt is shown, unless onDestroy
        // removed it first.
        binding.tvCoins.postDelayed(noMoneyPrompt, 60000L)
        SocketManager.getInstance(Unit).addMessageListener(this)
    }

    override fun setupStatusBar() {
        UiUtils.transparentStatusBar(this)
    }

    // Plays .svga files with SVGAImageView, otherwise loads through Fresco or Glide.
    private fun loadHead(url: Any, imgView: ImageView) {
        val transformations = arrayOf<Transformation<Bitmap>>()
        // A ".svga" string is treated as a local file path and opened with a FileInputStream. The
        // animation starts once parsing completes.
        if (url is String && url.endsWith(".svga") && imgView is SVGAImageView) {
            SVGAParser.shareParser().decodeFromInputStream(
                FileInputStream(FileUtils.getFileByPath(url)),
                url,
                object : SVGAParser.ParseCompletion {
                    override fun onComplete(videoItem: SVGAVideoEntity) {
                        imgView.setVideoItem(videoItem)
                        imgView.startAnimation()
                    }

                    override fun onError() {
                    }
                },
                true
            )
        } else if (imgView is SimpleDraweeView) {
            val uri = when (url) {
                is String -> url
                is File -> "file://${url.absolutePath}"
                is Int -> "res://com.voicechat.whisper/$url"
                else -> url.toString()
            }
            imgView.controller = Fresco.newDraweeControllerBuilder()
                .setUri(uri)
                .setAutoPlayAnimations(true)
                .build()
        } else {
            // Glide is the fallback for other image views, with a placeholder shown while loading.
            // `transformations` is empty here, so no transform is added.
            val builder = Glide.with(this).load(url)
            val options = RequestOptions().placeholder(R.drawable.head_placeholder)
            if (transformations.isNotEmpty()) {
                options.transform(MultiTransformation(*transformations))
            }
            builder.apply(options).into(imgView)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Removing the pending prompt stops it from firing after the screen is gone. The listener
        // is also removed so socket messages stop reaching a destroyed activity.
        binding.tvCoins.removeCallbacks(noMoneyPrompt)
        callManager!!.stopRinging()
        SocketManager.getInstance(Unit).removeMessageListener(this)
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        // The back key sends a refuse request, the same as the refuse button.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            sendOperation(2)
        }
        return false
    }

    /**
     * The body runs on the UI thread because it shows a toast and finishes the activity.
     */
    override fun onMessage(type: Int, message: String) = runOnUiThread {
        // Only type 10009 is acted on: ringing stops, a closed-call toast appears and the screen
        // closes. All other types are ignored.
        if (type == 10009) {
            callManager!!.stopRinging()
            showToast(getString(R.string.the_closed_call))
            finish()
        }
    }

    private fun sendOperation(operation: Int) {
        // The request is tied to this activity through life(this).
        RxHttp.postEncryptJson("/phone/operate")
            .add("phone_id", markeCall.phone_id)
            .add("opt", operation)
            .asResponse(String::class.java)
            .compose(DialogTransformer(this, ""))
            .life(this)
            .subscribe(object : SocketCallback<String>() {
                override fun onError(errorInfo: ErrorInfo) {
                    super.onError(errorInfo)
                    // An error with code 50 shows the recharge prompt, whether answering or
                    // refusing.
                    if (errorInfo.errorCode == 50) {
                        showNoMoneyDialog()
                    }
                }

                override fun onNext(t: String) {
                    val response = GsonUtils.getGson().fromJson(t, Response::class.java)
                    // Code 0 is success for both operations. Code 50 prompts a recharge only when
                    // answering. Code 35 shows the server's message and closes. Any other code
                    // leaves the screen open and ringing.
                    if (response.code == 0) {
                        callManager!!.stopRinging()
                        if (operation == 1) {
                            //接听
                            val userInfo = UserSession.getInstance().getUserInfo()
                            if (userInfo != null && userInfo.gender == 1) {
                                trackEvent("user_handle_click_answer_success_event")
                            } else {
                                trackEvent("anchor_handle_click_answer_success_event")
                            }
                            // Answering hands the same MarkeCall, with `aid` already set, to
                            // VideoChatActivity, then this screen finishes.
                            VideoChatActivity.inviteChat(this@CallActivity, markeCall)
                        } else if (operation == 2) {
                            showToast(getString(R.string.you_ended_call))
                        }
                        finish()
                    } else if (response.code == 50) {
                        if (operation == 1) {
                            showNoMoneyDialog()
                        }
                    } else if (response.code == 35) {
                        showToast(response.msg)
                        finish()
                    }
                }
            })
    }

    private fun showNoMoneyDialog() {
        trackEvent("User_NoMoney_view_screen")
        RechargeTipsDialog.newInstance(supportFragmentManager).apply {
            this.title = this@CallActivity.getString(R.string.tips)
            this.content = this@CallActivity.getString(R.string.no_coins_recharge)
            // The dialog's positive button sends a refuse request, so the call is ended even when
            // the recharge button is pressed.
            setPositiveButton(
                this@CallActivity.getString(R.string.recharge),
                { sendOperation(2) }
            )
            showDialog()
        }
    }
}
