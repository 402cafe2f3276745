/*
 * Binds each received gift: its icon, loaded with Glide, and how many were received.
 */
package com.obnotro.vayaalite.views.adapter

import android.widget.ImageView
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.obnotro.vayaalite.R
import com.obnotro.vayaalite.entity.Gift

/** Gifts a user received on the profile page: icon and count. */
class HomePagGiftAdapter : BaseQuickAdapter<Gift, BaseViewHolder>(R.layout.item_home_gift) {
    override fun convert(holder: BaseViewHolder, item: Gift) {
        // gicon is filled from either gicon or icon in the JSON, as set by Gift's SerializedName.
        Glide.with(context).load(item.gicon).into(holder.getView<ImageView>(R.id.iv_gift))
        // Prefixes the count with x, so num 3 shows as x3.
        holder.setText(R.id.tv_num, "x${item.num}")
    }
}
