package com.obnotro.vayaalite.views.adapter

import com.blankj.utilcode.util.TimeUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.obnotro.vayaalite.R
import com.obnotro.vayaalite.entity.MessagDetail

/** Official messages: a timestamp row (type 0, c_time in ms) or the message text. */
class ChatAdapter : BaseQuickAdapter<MessagDetail, BaseViewHolder>(R.layout.item_chat_message) {
    override fun convert(holder: BaseViewHolder, item: MessagDetail) {
        // Type 0 formats c_time as milliseconds with TimeUtils' default pattern; any other type
        // shows the text in context.
        holder.setText(R.id.tv_content, if (item.type == 0) TimeUtils.millis2String(item.c_time) else item.context)
    }
}
