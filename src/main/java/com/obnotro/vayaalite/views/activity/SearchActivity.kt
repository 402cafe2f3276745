/*
 * Searches users by the text typed in the search field and lists the results; tapping a row opens
 * that user's info by uid. The keyboard's search action sends the request, and its SearchData
 * reply goes to SearchObserver on the main thread. dispatchTouchEvent hides the keyboard when a
 * tap lands outside the focused EditText's parent, then lets the touch go on as usual.
 */
package com.obnotro.vayaalite.views.activity

import android.os.Bundle
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import app.search.SearchObserver
import com.blankj.utilcode.util.KeyboardUtils
import com.obnotro.vayaalite.R
import app.common.core.base.BaseActivity as BaseBindingActivity
import com.obnotro.vayaalite.databinding.SearchBinding
import com.obnotro.vayaalite.entity.SearchData
import com.obnotro.vayaalite.views.adapter.SearchAdapter
import com.rxjava.rxlife.lifeOnMain
import com.blankj.utilcode.util.SizeUtils
import com.fondesa.recyclerviewdivider.DividerDecoration
import rxhttp.wrapper.param.RxHttp

class SearchActivity : BaseBindingActivity<SearchBinding>(), TextView.OnEditorActionListener {

    val searchAdapter = SearchAdapter()

    override fun getLayoutId() = R.layout.activity_search

    override fun initView(savedInstanceState: Bundle?) {
        binding.recyclerView.apply {
            val dividerBuilder = DividerDecoration.builder(context)
            dividerBuilder.color(ContextCompat.getColor(context, R.color.search_divider))
            dividerBuilder.size(SizeUtils.dp2px(0.5f))
            dividerBuilder.build().addTo(this)
            layoutManager = LinearLayoutManager(context)
            adapter = searchAdapter
        }

        // Row positions index straight into the adapter's data, so the uid passed on is the tapped
        // result's.
        searchAdapter.setOnItemClickListener { _, _, position ->
            userInfoOf(searchAdapter.data[position].uid)
        }
        binding.back.setOnClickListener { finish() }
        // Focus goes to the field at once so the user can type without tapping it first.
        binding.editText.requestFocus()
        binding.editText.setOnEditorActionListener(this)
    }

    override fun onEditorAction(v: TextView?, actionId: Int, event: KeyEvent?): Boolean {
        // Only the search action is handled; it returns true even when the input is empty, so an
        // empty search is consumed with no request, while other actions return false and get
        // default handling.
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            val input = binding.editText.textEx
            if (input.isNotEmpty()) {
                KeyboardUtils.hideSoftInput(this)
                // The input is sent as rid; lifeOnMain delivers the reply on the main thread and
                // ties the request to this activity's lifecycle.
                val observable = RxHttp.postEncryptJson("/user/user_search")
                    .add("rid", input)
                    .asResponse(SearchData::class.java)
                observable.lifeOnMain(this).subscribe(SearchObserver(this))
            }
            return true
        }
        return false
    }

    /**
     * Acts only on ACTION_DOWN, and only while the keyboard is visible and an EditText holds
     * focus.
     */
    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        if (ev.action == MotionEvent.ACTION_DOWN) {
            //获得当前得到焦点的View，一般情况下就是EditText（特殊情况就是轨迹求或者实体案件会移动焦点）
            if (KeyboardUtils.isSoftInputVisible(this)) {
                val view = currentFocus
                if (view != null) {
                    var isEt = false
                    if (view is EditText) {
                        // The bounds tested are those of the parent, not the EditText, so taps on
                        // anything else inside that parent keep the keyboard open.
                        val parent = view.getParent() as ViewGroup
                        val location = intArrayOf(0, 0)
                        parent.getLocationOnScreen(location)
                        val left = location[0]
                        val top = location[1]
                        val bottom = top + parent.getHeight()
                        val right = left + parent.getWidth()
                        // The comparisons are strict: a parent at left 0 and top 200 that is 1080
                        // by 120 covers y from 200 to 320, so a tap at rawY 400 sets isEt and
                        // hides the keyboard, one at 250 does nothing, and a tap exactly on an
                        // edge counts as outside.
                        if (ev.rawX > left && ev.rawX < right && ev.rawY > top && ev.rawY < bottom) {
                        } else {
                            isEt = true
                        }
                    }
                    if (isEt) {
                        KeyboardUtils.hideSoftInput(this)
                    }
                }
            }

        }
        // The touch is always passed on, so hiding the keyboard never swallows the tap.
        return super.dispatchTouchEvent(ev)
    }
}
