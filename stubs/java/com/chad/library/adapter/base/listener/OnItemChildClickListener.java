// Stand-in for BaseRecyclerViewAdapterHelper 3.x (not served): child-view click callback. The adapter
// parameter is typed as HotRegionFragment's override declares it (javac wants the same signature).
package com.chad.library.adapter.base.listener;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

public interface OnItemChildClickListener {
    void onItemChildClick(BaseQuickAdapter<Object, BaseViewHolder> adapter, View view, int position);
}
