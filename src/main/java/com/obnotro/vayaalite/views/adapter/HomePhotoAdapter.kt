/*
 * Each item is a photo url, which Glide loads into a full-size page.
 */
package com.obnotro.vayaalite.views.adapter

import android.widget.ImageView
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.obnotro.vayaalite.R

/** Full-size photo pages (ViewPager2) from their urls. */
class HomePhotoAdapter : BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_photo_page) {
    override fun convert(holder: BaseViewHolder, item: String) {
        // A recycled holder gets the new url, and Glide replaces any earlier load on that
        // ImageView.
        Glide.with(context).load(item).into(holder.getView<ImageView>(R.id.iv_photo))
    }
}
