/*
 * Lists countries with header rows. setList builds the rows, and convert tells headers from
 * countries by their code.
 */
package com.obnotro.vayaalite.views.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.obnotro.vayaalite.R
import com.obnotro.vayaalite.entity.Country

/** Countries in two sections: a "Hot" row with the popular ones, then an "All" row with every one. */
class AreaCodeAdapter : BaseQuickAdapter<Country, BaseViewHolder>(R.layout.item_area_code) {
    override fun setList(list: Collection<Country>?) {
        val all = list.orEmpty()
        val hot = all.filter { it.code in HOT }
        // Lists the hot countries before the full list. For example, [US, FR] becomes Hot, US,
        // All, US, FR. The Hot header is left out when no country matches, and an empty input
        // stays empty.
        super.setList(if (all.isEmpty()) all else
            (if (hot.isEmpty()) hot else listOf(Country("Hot")) + hot) + Country("All") + all)
    }

    override fun convert(holder: BaseViewHolder, item: Country) {
        // Header rows carry their label in code and show no dial code.
        val header = item.code == "Hot" || item.code == "All"
        holder.setText(R.id.tv_name, if (header) item.code else item.getName(context))
            .setText(R.id.tv_code, if (header) "" else item.dialCode)
    }

    private companion object {
        val HOT = setOf("US", "GB", "IN", "SA", "AE", "EG", "PH", "ID")
    }
}
