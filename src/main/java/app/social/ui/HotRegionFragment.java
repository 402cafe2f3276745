/*
 * Shows a horizontal strip of five region entries above a ViewPager2 of five HotListFragment
 * pages, which are created with indexes 1 to 5. The strip's click listener ties the two together.
 * Tapping a region title marks only that region selected, redraws the strip and moves the pager to
 * the same position. Position i therefore shows the page built with index i + 1.
 */
package app.social.ui;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import app.base.BaseFragment;
import app.databinding2.HotRegionBinding;
import app.social.adapter.FragmentPageAdapter;

import com.blankj.utilcode.util.SizeUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.fondesa.recyclerviewdivider.BaseDividerItemDecoration;
import com.fondesa.recyclerviewdivider.DividerBuilder;
import com.fondesa.recyclerviewdivider.DividerDecoration;
import com.obnotro.vayaalite.R;
import com.obnotro.vayaalite.entity.HotData;
import com.obnotro.vayaalite.views.adapter.HotAdapter;

import java.util.ArrayList;
import java.util.Iterator;

import kotlin.collections.CollectionsKt;

public final class HotRegionFragment extends BaseFragment<HotRegionBinding> {

    /**
     * Built in the constructor in the same order as the region entries in initView. Pager and
     * strip share positions, so the two orders must stay aligned.
     */
    public final ArrayList<Fragment> fragments;
    public final HotAdapter hotAdapter;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_hot;
    }

    @Override
    public void initData() {

    }

    public HotRegionFragment() {
        // All five pages are created up front, each given its region index from 1 to 5.
        this.fragments = CollectionsKt.arrayListOf(new Fragment[]{HotListFragment.newInstance(1), HotListFragment.newInstance(2), HotListFragment.newInstance(3), HotListFragment.newInstance(4), HotListFragment.newInstance(5)});
        this.hotAdapter = new HotAdapter();
    }

    @Override
    public void initView(View view, Bundle savedInstanceState) {
        ViewPager2 viewPager = getBinding().viewPager;
        viewPager.setAdapter(new FragmentPageAdapter(this, this.fragments));

        RecyclerView recyclerView = getBinding().recyclerView;
        // Disables nested scrolling for the horizontal strip.
        recyclerView.setNestedScrollingEnabled(false);
        Context context = recyclerView.getContext();
        DividerBuilder builder = DividerDecoration.builder(context);
        builder.color(ContextCompat.getColor(context, R.color.item_spacing));
        // Sets a 16 dp divider between region items, converted to pixels.
        builder.size(SizeUtils.dp2px(16.0f));
        BaseDividerItemDecoration decoration = builder.build();
        decoration.addTo(recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(context, RecyclerView.HORIZONTAL, false));
        recyclerView.setAdapter(this.hotAdapter);
        HotData[] hotDataArr = new HotData[5];
        // Builds five entries in page order, and only position 0 starts selected. For example, i =
        // 2 gives the arabic entry, which maps to pager position 2 and the page made with index 3.
        for (int i = 0; i < 5; i++) {
            if (i == 0) {
                hotDataArr[i] = new HotData(getString(R.string.all), true);
            } else if (i == 1) {
                hotDataArr[i] = new HotData(getString(R.string.english), false);
            } else if (i == 2) {
                hotDataArr[i] = new HotData(getString(R.string.arabic), false);
            } else if (i == 3) {
                hotDataArr[i] = new HotData(getString(R.string.asia), false);
            } else {
                hotDataArr[i] = new HotData(getString(R.string.europe), false);
            }
        }
        this.hotAdapter.setList(CollectionsKt.arrayListOf(hotDataArr));
        // Only taps on the titleText child reach the listener below.
        this.hotAdapter.addChildClickViewIds(R.id.titleText);
        this.hotAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public final void onItemChildClick(BaseQuickAdapter<Object, BaseViewHolder> adapter, View view, int position) {
                // Tapping the region that is already selected changes nothing.
                if (HotRegionFragment.this.hotAdapter.getData().get(position).isSelect()) {
                    return;
                }
                // Clear the selection of every region before selecting the clicked one
                Iterator<HotData> iterator = HotRegionFragment.this.hotAdapter.getData().iterator();
                // The iterator only counts steps, and index addresses each row, so every entry is
                // cleared once.
                int index = 0;
                while (iterator.hasNext()) {
                    iterator.next();
                    HotRegionFragment.this.hotAdapter.getData().get(index).setSelect(false);
                    index++;
                }
                HotRegionFragment.this.hotAdapter.getData().get(position).setSelect(true);
                // The whole strip is redrawn because two rows change: the old selection and the
                // new one.
                HotRegionFragment.this.hotAdapter.notifyDataSetChanged();
                ViewPager2 pager = HotRegionFragment.this.getBinding().viewPager;
                // Strip position and page position are equal because both lists were built in the
                // same order.
                pager.setCurrentItem(position);
            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }
}
