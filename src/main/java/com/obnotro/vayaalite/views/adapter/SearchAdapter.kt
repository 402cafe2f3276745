/*
 * Binds each result's name and rid.
 */
package com.obnotro.vayaalite.views.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.obnotro.vayaalite.R
import com.obnotro.vayaalite.entity.SearchData

/** Search results: name and ID. */
class SearchAdapter : BaseQuickAdapter<SearchData, BaseViewHolder>(R.layout.item_search) {
    override fun convert(holder: BaseViewHolder, item: SearchData) {
        // Formats rid through a string template, so rid 1024 shows as ID: 1024.
        holder.setText(R.id.tv_name, item.name).setText(R.id.tv_rid, "ID: ${item.rid}")
    }
}
