package com.obnotro.vayaalite.views.activity

import com.obnotro.vayaalite.entity.RatingData

/** A first page of ratings replaces the list. */
class RatingRefreshAction(private val activity: MyRatingActivity, private val data: RatingData) : Runnable {
    /**
     * setList replaces the list with this page.
     */
    override fun run() = activity.ratingsAdapter.setList(data.list)
}

/** A later page of ratings is appended. */
class RatingLoadMoreAction(private val activity: MyRatingActivity, private val data: RatingData) : Runnable {
    /**
     * addData appends after the pages already shown.
     */
    override fun run() = activity.ratingsAdapter.addData(data.list)
}
