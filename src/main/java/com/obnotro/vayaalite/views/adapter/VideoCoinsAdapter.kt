/*
 * Binds each coin product's coin amount and dollar price.
 */
package com.obnotro.vayaalite.views.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.obnotro.vayaalite.R
import com.obnotro.vayaalite.entity.Coins

/** Coin products of the coins dialog: amount and price. */
class VideoCoinsAdapter : BaseQuickAdapter<Coins, BaseViewHolder>(R.layout.item_video_coins) {
    override fun convert(holder: BaseViewHolder, item: Coins) {
        holder.setText(R.id.tv_coins, item.coins)
        // Adds the dollar sign here, so dollars 4.99 shows as $4.99.
        holder.setText(R.id.tv_price, "$" + item.dollars)
    }
}
