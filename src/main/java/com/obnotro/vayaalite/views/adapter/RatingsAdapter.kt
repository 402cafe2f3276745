/*
 * Binds each rater's name and the stars given.
 */
package com.obnotro.vayaalite.views.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.obnotro.vayaalite.R
import com.obnotro.vayaalite.entity.UserInfo

/** Ratings received: who rated and the stars given. */
class RatingsAdapter : BaseQuickAdapter<UserInfo, BaseViewHolder>(R.layout.item_rating) {
    override fun convert(holder: BaseViewHolder, item: UserInfo) {
        // Puts a star sign before the Float value, for example ★ 4.5.
        holder.setText(R.id.tv_name, item.name).setText(R.id.tv_stars, "★ ${item.stars}")
    }
}
