/*
 * Opens a conversation screen for the user passed as aid and, as set up here, shows that aid in
 * tvName.
 */
package com.obnotro.vayaalite.views.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import app.common.core.base.BaseActivity
import app.databinding2.ActivityChatBinding
import com.obnotro.vayaalite.R

/** The conversation with one user (aid). */
class ChatActivity : BaseActivity<ActivityChatBinding>() {

    companion object {
        /**
         * The only entry shown here; the screen reads nothing but the aid extra.
         */
        fun start(context: Context, aid: String) {
            context.startActivity(Intent(context, ChatActivity::class.java).putExtra("aid", aid))
        }
    }

    override fun getLayoutId() = R.layout.activity_chat

    override fun initView(savedInstanceState: Bundle?) {
        // getStringExtra gives null when the screen was started without the aid extra.
        binding.tvName.text = intent.getStringExtra("aid")
    }
}
