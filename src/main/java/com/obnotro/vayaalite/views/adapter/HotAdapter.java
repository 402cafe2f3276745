/*
 * Binds each region tab's name and marks the title view selected when isSelect is true.
 */
package com.obnotro.vayaalite.views.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.obnotro.vayaalite.R;
import com.obnotro.vayaalite.entity.HotData;

/** The hot page's region tabs; the selected one shows selected. */
public final class HotAdapter extends BaseQuickAdapter<HotData, BaseViewHolder> {
    public HotAdapter() {
        super(R.layout.item_hot_region);
    }

    @Override
    protected void convert(BaseViewHolder holder, HotData item) {
        holder.setText(R.id.titleText, item.getName());
        // Set on every bind, so a recycled view drops an earlier selection. A change to isSelect
        // appears only after that item is bound again.
        holder.getView(R.id.titleText).setSelected(item.isSelect());
    }
}
