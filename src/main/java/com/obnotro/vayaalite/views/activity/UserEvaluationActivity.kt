package com.obnotro.vayaalite.views.activity

import android.os.Bundle
import app.common.core.base.BaseActivity
import app.databinding2.ProfileBinding
import com.bumptech.glide.Glide
import com.obnotro.vayaalite.R
import com.obnotro.vayaalite.entity.MarkeCall

/** After a call, for the side that pays: shows the other side to be rated. */
class UserEvaluationActivity : BaseActivity<ProfileBinding>() {

    override fun getLayoutId() = R.layout.activity_user_evaluation

    override fun initView(savedInstanceState: Bundle?) {
        // Needs a MarkeCall under "marke_call"; the cast throws without one.
        val call = intent.getSerializableExtra("marke_call") as MarkeCall
        binding.nameText.text = call.name
        // head is the other side's avatar url.
        Glide.with(this).load(call.head).into(binding.avatarImage)
    }
}
