/*
 * Hosts one leaderboard type as two pages, daily and weekly, in a ViewPager2 with a segment tab
 * bar. The leader_board_type argument, read in readArguments, picks which of two pre-built
 * RankListFragment pairs the pager shows. Both pairs are created in the constructor. The tab bar
 * and the pager keep each other in step: selecting a tab moves the pager, and a page change
 * selects the matching tab.
 */
package app.social.ui;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.viewpager2.widget.ViewPager2;

import app.base.BaseFragment;
import app.databinding2.SegmentPagerBinding;
import app.social.adapter.FragmentPageAdapter;

import com.flyco.tablayout.SegmentTabLayout;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.obnotro.vayaalite.R;

import java.util.ArrayList;

import kotlin.collections.CollectionsKt;

public final class LeaderBoardFragment extends BaseFragment<SegmentPagerBinding> {

    public final ArrayList<Fragment> typeOneFragments;
    public final ArrayList<Fragment> typeTwoFragments;
    /**
     * Defaults to 0 when no argument was read. setupView then uses the second page set.
     */
    public int leaderBoardType;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_leader_board;
    }

    @Override
    public void initData() {

    }

    @Override
    public void readArguments() {
        Bundle arguments = getArguments();
        if (arguments != null) {
            // getInt returns 0 if the key is absent, which again selects the second page set.
            this.leaderBoardType = arguments.getInt("leader_board_type");
        }
    }

    public LeaderBoardFragment() {
        // Within each pair, the second argument is 1 for the first tab and 2 for the second. The
        // first argument matches the leaderboard type that selects the pair.
        this.typeOneFragments = CollectionsKt.arrayListOf(new Fragment[]{RankListFragment.newInstance(1, 1), RankListFragment.newInstance(1, 2)});
        this.typeTwoFragments = CollectionsKt.arrayListOf(new Fragment[]{RankListFragment.newInstance(2, 1), RankListFragment.newInstance(2, 2)});
    }

    @Override
    public void setupView(Bundle savedInstanceState) {
        // The tab order, daily then weekly, matches page positions 0 and 1 of either pair.
        getBinding().tabLayout.setTabData(new String[]{getString(R.string.daily), getString(R.string.weekly)});
        ViewPager2 viewPager = getBinding().viewPager;
        // Any type other than 1 falls through to the second page set.
        viewPager.setAdapter(new FragmentPageAdapter(this, this.leaderBoardType == 1 ? this.typeOneFragments : this.typeTwoFragments));
        getBinding().tabLayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                ViewPager2 pager = LeaderBoardFragment.this.getBinding().viewPager;
                pager.setCurrentItem(position);
            }

            @Override
            public void onTabReselect(int position) {}
        });
        getBinding().viewPager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                SegmentTabLayout tabLayout = LeaderBoardFragment.this.getBinding().tabLayout;
                // Updates the tab after a swipe. Together with onTabSelect, this keeps the tab and
                // the page at the same position whichever one moves first.
                tabLayout.setCurrentTab(position);
            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }
}
