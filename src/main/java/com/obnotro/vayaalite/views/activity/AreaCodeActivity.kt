/*
 * Shows a searchable list of countries and returns the chosen country's code to the caller.
 * CountryUtils supplies the full list once, and it is kept in `countries` as the unfiltered
 * source. Typing filters by name (any case) or dial code. The keyboard search action filters by
 * trimmed, lowercased name only. Both filters replace the adapter contents and leave `countries`
 * unchanged. Tapping a country row returns RESULT_OK with a "code" extra and closes the screen.
 * Finger-down touches outside the focused field's container hide the soft keyboard.
 */
package com.obnotro.vayaalite.views.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import app.common.core.base.BaseActivity
import app.databinding2.ChatInputBindingBase
import app.main.common.utils.CountryUtils
import com.blankj.utilcode.util.KeyboardUtils
import com.fondesa.recyclerviewdivider.DividerDecoration
import com.obnotro.vayaalite.R
import com.obnotro.vayaalite.entity.Country
import com.obnotro.vayaalite.views.adapter.AreaCodeAdapter
import lib.ui.UiUtils

class AreaCodeActivity : BaseActivity<ChatInputBindingBase>(), TextView.OnEditorActionListener {
    private val countryAdapter = AreaCodeAdapter()
    /**
     * Master list, filled once in initView. The filters build new lists from it and never change
     * it, so clearing the text can restore the full list.
     */
    private val countries = arrayListOf<Country>()
    override fun getLayoutId() = R.layout.activity_area_code
    override fun initView(savedInstanceState: Bundle?) {
        binding.titleBar.apply {
            tvTitle.text = getString(R.string.select_country)
            toolbarView.setNavigationIcon(R.drawable.back_image)
            toolbarView.setNavigationOnClickListener { finish() }
        }
        binding.messageList.apply {
            // Dividers are 0.5 dp thick, with insets of 16 dp and 0 dp.
            val dividerItem = DividerDecoration.builder(context)
                .insets(UiUtils.dp2px(16f), UiUtils.dp2px(0f))
                .color(ContextCompat.getColor(this.context, R.color.divider_color))
                .size(UiUtils.dp2px(0.5f))
                .build()
            dividerItem.addTo(this)
            layoutManager = LinearLayoutManager(this.context)
            adapter = countryAdapter
        }
        countryAdapter.setOnItemClickListener { adapter, view, position ->
            val item = countryAdapter.data[position] as Country
            // Rows whose code is "Hot" or "All" are ignored. Tapping them returns nothing and
            // leaves the screen open.
            if (item.code != "Hot" && item.code != "All") {
                setResult(Activity.RESULT_OK, Intent().apply {
                    putExtra("code", item.code)
                })
                finish()
            }
        }
        countries.addAll(CountryUtils.getCountryList())
        countryAdapter.setList(countries)
        // The empty view is what shows when a filter matches no country.
        countryAdapter.setEmptyView(
            layoutInflater.inflate(R.layout.holder_empty_view_area, (binding.messageList as ViewGroup), false)
        )
        binding.editText.requestFocus()
        binding.editText.setOnEditorActionListener(this)
        binding.editText.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {

            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                // The filter runs on every text change, and an empty field brings back the full
                // list. For example, "86" keeps any country whose dial code contains "86", and
                // "in" keeps names containing "in" in any case.
                if (s.isNotEmpty()) {
                    val filterText = binding.editText.textEx
                    val results = arrayListOf<Country>().apply {
                        for (country in countries) {
                            // Name matching ignores case, while dial-code matching is a plain
                            // substring test.
                            if (country.getName(this@AreaCodeActivity).contains(filterText, true) ||
                                country.dialCode.contains(filterText)
                            ) {
                                add(country)
                            }
                        }
                    }
                    countryAdapter.setList(results)
                } else {
                    countryAdapter.setList(countries)
                }
            }
        })
    }

    /**
     * On each finger-down while the soft keyboard is visible, the keyboard is hidden if the touch
     * lands outside the focused field's container. The event is always passed on, so the tapped
     * view still receives it.
     */
    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        if (ev.action == MotionEvent.ACTION_DOWN) {
            if (KeyboardUtils.isSoftInputVisible(this)) {
                val view = currentFocus
                if (view != null) {
                    if (isShouldHideKeyboard(view, ev)) {
                        KeyboardUtils.hideSoftInput(this)
                    }
                }
            }
        }
        return super.dispatchTouchEvent(ev)
    }

    // True when the touch falls outside the parent of the focused EditText.
    private fun isShouldHideKeyboard(view: View, event: MotionEvent): Boolean {
        if (view is EditText) {
            // Bounds come from the EditText's parent, so taps on sibling views in the same
            // container keep the keyboard open. Example: a parent at (0, 200) sized 1080x120 gives
            // x 0..1080 and y 200..320. A touch at rawY 400 returns true, and a touch exactly on
            // an edge also returns true because the comparisons are strict.
            val parent = view.parent as ViewGroup
            val location = intArrayOf(0, 0)
            parent.getLocationOnScreen(location)
            val left = location[0]
            val top = location[1]
            val bottom = top + parent.height
            val right = left + parent.width
            return !(event.rawX > left && event.rawX < right && event.rawY > top && event.rawY < bottom)
        }
        return false
    }

    /**
     * Only the search action is handled, and it is always consumed. With empty text the list and
     * keyboard stay as they are. Unlike live filtering, this search ignores dial codes and trims
     * both strings before lowercasing.
     */
    override fun onEditorAction(v: TextView?, actionId: Int, event: KeyEvent?): Boolean {
        when (actionId) {
            EditorInfo.IME_ACTION_SEARCH -> {
                val inputText = binding.editText.textEx
                if (inputText.isNotEmpty()) {
                    KeyboardUtils.hideSoftInput(this)
                    val results = arrayListOf<Country>().apply {
                        for (country in countries) {
                            if (country.getName(this@AreaCodeActivity).trim().toLowerCase()
                                    .contains(inputText.trim().toLowerCase())) {
                                add(country)
                            }
                        }
                    }
                    countryAdapter.setList(results)
                }
                return true
            }
            else -> return false
        }
    }
}
