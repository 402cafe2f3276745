/*
 * Binds one video-chat message per row: a type 2 message is a gift, showing the sender's name and
 * the image whose address is in context, while any other type shows "name: text".
 */
package com.obnotro.vayaalite.views.adapter

import android.widget.ImageView
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.obnotro.vayaalite.R
import com.obnotro.vayaalite.entity.MessagDetail

/** The video chat's messages: "name: text", or a gift (type 2, context = the gift's icon). */
class VideoMessageAdapter : BaseQuickAdapter<MessagDetail, BaseViewHolder>(R.layout.item_video_message) {
    override fun convert(holder: BaseViewHolder, item: MessagDetail) {
        val gift = item.type == 2
        holder.setText(R.id.tv_content, if (gift) item.from_name else "${item.from_name}: ${item.context}")
        // Set on every bind, both ways, because a recycled row would otherwise keep an earlier
        // gift's image visible.
        holder.setGone(R.id.iv_gift, !gift)
        if (gift) {
            Glide.with(context).load(item.context).into(holder.getView<ImageView>(R.id.iv_gift))
        }
    }
}
