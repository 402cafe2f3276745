package com.obnotro.vayaalite.base

import android.os.Bundle
import androidx.databinding.ViewDataBinding
import app.common.core.base.BaseActivity
import com.scwang.smartrefresh.layout.api.RefreshLayout

/** A paged list screen: refresh asks for page 1, load-more for the page after the last one loaded. */
abstract class BaseRefreshActivity<T : ViewDataBinding> : BaseActivity<T>() {
    /** The page that loadData asks for. */
    var page = 1
    /**
     * The last page put in the list; 0 until the first answer arrives, so an early load-more asks
     * for page 1.
     */
    private var loadedPage = 0

    abstract fun getRefreshLayout(): RefreshLayout

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        getRefreshLayout().setOnRefreshListener { page = 1; loadData() }
        // Taken from the last answer rather than from page, so a failed load-more asks for the
        // same page again.
        getRefreshLayout().setOnLoadMoreListener { page = loadedPage + 1; loadData() }
    }

    /** Runs refreshAction for an answer echoing page 1 and loadMoreAction for a later page. */
    fun addItems(refreshAction: Runnable, loadMoreAction: Runnable, page: Int) {
        if (page == 1) refreshAction.run() else loadMoreAction.run()
        // Recorded after the action, so the next load-more asks for this page plus one, e.g. 3
        // after 2.
        loadedPage = page
        finishLoad()
    }

    fun finishLoad() {
        getRefreshLayout().finishRefresh()
        getRefreshLayout().finishLoadMore()
    }
}
