/*
 * Plays the video whose url is passed through start, beginning as soon as the view is set up.
 */
package com.obnotro.vayaalite.views.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import app.common.core.base.BaseActivity
import app.databinding2.VideoBinding
import com.obnotro.vayaalite.R

/** Plays a user's profile video. */
class VideoActivity : BaseActivity<VideoBinding>() {

    companion object {
        fun start(context: Context, url: String) {
            context.startActivity(Intent(context, VideoActivity::class.java).putExtra("url", url))
        }
    }

    override fun getLayoutId() = R.layout.activity_video

    override fun initView(savedInstanceState: Bundle?) {
        binding.videoView.setVideoPath(intent.getStringExtra("url"))
        // VideoView accepts start before the video is prepared and begins playback once it is.
        binding.videoView.start()
    }
}
