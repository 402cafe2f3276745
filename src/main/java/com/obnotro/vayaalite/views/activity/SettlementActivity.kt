package com.obnotro.vayaalite.views.activity

import android.os.Bundle
import app.common.core.base.BaseActivity
import app.databinding2.ActivitySettlementBinding
import com.obnotro.vayaalite.R
import com.obnotro.vayaalite.entity.MarkeCall

/** After a call, for the side that earns: shows whom the call was with. */
class SettlementActivity : BaseActivity<ActivitySettlementBinding>() {

    override fun getLayoutId() = R.layout.activity_settlement

    override fun initView(savedInstanceState: Bundle?) {
        // Needs a MarkeCall under "marke_call"; the cast throws without one.
        binding.tvName.text = (intent.getSerializableExtra("marke_call") as MarkeCall).name
    }
}
