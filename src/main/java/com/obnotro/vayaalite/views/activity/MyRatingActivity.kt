/*
 * Lists the user's ratings page by page in a pull-to-refresh list. BaseRefreshActivity drives the
 * paging: it calls loadData, which posts the current page number and hands the parsed RatingData
 * to addItems together with a refresh action and a load-more action. getRefreshLayout gives the
 * base class the widget it controls, and on error finishLoad ends that widget's loading state.
 */
package com.obnotro.vayaalite.views.activity

import android.os.Bundle
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.obnotro.vayaalite.R
import com.obnotro.vayaalite.base.BaseRefreshActivity
import app.network.SocketCallback
import app.databinding2.ToolBarRefreshBindingBase
import com.obnotro.vayaalite.entity.ErrorInfo
import com.obnotro.vayaalite.entity.RatingData
import app.common.core.util.DialogTransformer
import com.obnotro.vayaalite.views.adapter.RatingsAdapter
import com.rxjava.rxlife.life
import com.blankj.utilcode.util.SizeUtils
import com.fondesa.recyclerviewdivider.DividerDecoration
import rxhttp.wrapper.param.RxHttp

class MyRatingActivity : BaseRefreshActivity<ToolBarRefreshBindingBase>() {

    private val layoutId = R.layout.activity_my_rating
    /**
     * Used both by the list and by the empty view that is set after each response.
     */
    val ratingsAdapter = RatingsAdapter()

    override fun getLayoutId() = layoutId

    override fun initView(savedInstanceState: Bundle?) {
        binding.toolBar.apply {
            tvTitle.text = getString(R.string.my_vbar)
            toolbarView.setNavigationIcon(R.drawable.back_icon)
            toolbarView.setNavigationOnClickListener { finish() }
        }
        binding.refreshLayout.apply {
            // Draws a 0.5dp divider in the rating_divider color between rows.
            val dividerBuilder = DividerDecoration.builder(recyclerView.context)
            dividerBuilder.color(ContextCompat.getColor(recyclerView.context, R.color.rating_divider))
            dividerBuilder.size(SizeUtils.dp2px(0.5f))
            dividerBuilder.build().addTo(recyclerView)
            recyclerView.layoutManager = LinearLayoutManager(recyclerView.context)
            recyclerView.adapter = ratingsAdapter
        }
    }

    override fun loadData() {
        val observable = RxHttp.postEncryptJson("/user/get/rating/list")
            .add("page", page)
            .asResponse(RatingData::class.java)
            .compose(DialogTransformer(this, ""))
        // SocketCallback is typed to Any, so onNext casts the result back to RatingData; a result
        // of any other type would throw at that cast.
        observable.life(this).subscribe(object : SocketCallback<Any>() {
            override fun onNext(t: Any) {
                t as RatingData
                // Both actions are built from the same response, and addItems also gets the page
                // number that the reply carries.
                addItems(RatingRefreshAction(this@MyRatingActivity, t), RatingLoadMoreAction(this@MyRatingActivity, t), t.page)
                // The empty view is replaced on every successful response, with its tips text set
                // to the no_data string.
                ratingsAdapter.setEmptyView(layoutInflater.inflate(R.layout.no_data, binding.refreshLayout.recyclerView, false).apply {
                    findViewById<TextView>(R.id.tv_tips)!!.text = getString(R.string.no_data)
                })
            }

            // After the base error handling, finishLoad ends the refresh or load-more state so the
            // layout does not keep spinning.
            override fun onError(errorInfo: ErrorInfo) {
                super.onError(errorInfo)
                finishLoad()
            }
        })
    }

    override fun getRefreshLayout(): RefreshLayout {
        return binding.refreshLayout.refreshLayout
    }

}
