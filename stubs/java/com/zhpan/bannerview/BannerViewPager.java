// Stand-in for zhpan BannerViewPager 3.x (not served): a ViewPager2 of pages from a BaseBannerAdapter,
// with an optional IndicatorView and auto-play (every 3 s, wrapping to the first page when it can loop).
package com.zhpan.bannerview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

import androidx.viewpager2.widget.ViewPager2;

import com.zhpan.indicator.IndicatorView;

import java.util.ArrayList;
import java.util.List;

public class BannerViewPager<T, VH extends BaseViewHolder<T>> extends RelativeLayout {
    private static final int INTERVAL = 3000;

    private final ViewPager2 viewPager;
    private BaseBannerAdapter<T, VH> adapter;
    private IndicatorView indicatorView;
    private boolean canLoop;
    private boolean autoPlay;
    private final Runnable next = new Runnable() {
        @Override
        public void run() {
            int count = adapter.getItemCount();
            int target = viewPager.getCurrentItem() + 1;
            if (target >= count) target = canLoop ? 0 : -1;
            if (target >= 0) {
                // Wrapping to page 0 jumps back without animation; the library loops over a much
                // larger virtual page count, so its wrap scrolls like any other page turn.
                viewPager.setCurrentItem(target, target != 0);
                postDelayed(this, INTERVAL);
            }
        }
    };

    public BannerViewPager(Context context) {
        this(context, null);
    }

    public BannerViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        viewPager = new ViewPager2(context);
        addView(viewPager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        // Touches never pause auto-play here, and the indicator follows only page selections; the
        // library pauses while the user drags and moves the indicator with the scroll.
        viewPager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                if (indicatorView != null) indicatorView.onPageSelected(position);
            }
        });
    }

    public BannerViewPager<T, VH> setAdapter(BaseBannerAdapter<T, VH> adapter) {
        this.adapter = adapter;
        return this;
    }

    public BannerViewPager<T, VH> setIndicatorView(IndicatorView indicatorView) {
        this.indicatorView = indicatorView;
        return this;
    }

    public BannerViewPager<T, VH> setCanLoop(boolean canLoop) {
        this.canLoop = canLoop;
        return this;
    }

    public BannerViewPager<T, VH> setAutoPlay(boolean autoPlay) {
        this.autoPlay = autoPlay;
        return this;
    }

    public boolean isAutoPlay() {
        return autoPlay;
    }

    /** Puts the adapter (set before) on the pager with no pages yet. */
    public void create() {
        create(new ArrayList<>());
    }

    public void create(List<T> data) {
        viewPager.setAdapter(adapter);
        refreshData(data);
    }

    /** Shows these pages from the first, restarting auto-play. */
    public void refreshData(List<T> data) {
        removeCallbacks(next);
        adapter.setData(data);
        viewPager.setCurrentItem(0, false);
        if (indicatorView != null) {
            indicatorView.setPageSize(data.size());
            indicatorView.onPageSelected(0);
        }
        if (autoPlay && data.size() > 1 && isAttachedToWindow()) postDelayed(next, INTERVAL);
    }

    public List<T> getData() {
        return adapter.getData();
    }

    public int getCurrentItem() {
        return viewPager.getCurrentItem();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (autoPlay && adapter != null && adapter.getItemCount() > 1) postDelayed(next, INTERVAL);
    }

    @Override
    protected void onDetachedFromWindow() {
        removeCallbacks(next);
        super.onDetachedFromWindow();
    }
}
