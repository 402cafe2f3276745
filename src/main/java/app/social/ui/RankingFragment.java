/*
 * Shows two leaderboard categories, charming and top giver, as tabs that swap child fragments
 * inside a container. The constructor builds two LeaderBoardFragment pages with leader_board_type
 * 1 and 2. initView adds the page at selectedIndex, records it as currentFragment and enlarges
 * that tab's title. Selecting a tab resizes titles and hides the current page, then adds the
 * target on first use or shows it if already added. Each page is therefore added at most once and
 * then kept through hide and show.
 */
package app.social.ui;

import android.os.Bundle;
import android.util.TypedValue;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import app.base.BaseFragment;
import app.databinding2.TabLayoutBindingBase;

import com.flyco.tablayout.CommonTabLayout;
import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.obnotro.vayaalite.R;
import com.obnotro.vayaalite.entity.TabEntity;

import java.util.ArrayList;
import java.util.List;

import kotlin.collections.CollectionsKt;

public final class RankingFragment extends BaseFragment<TabLayoutBindingBase> {

    public final int layoutId;
    public final List<Fragment> fragments;
    /**
     * Null until initView adds the first page. Until then, the tab listener only resizes titles.
     */
    public Fragment currentFragment;
    /**
     * Index of the tab with the enlarged title. It starts at 0, so the charming page is shown
     * first.
     */
    public int selectedIndex;

    @Override
    public int getLayoutId() {
        return this.layoutId;
    }

    @Override
    public void initData() {

    }

    public RankingFragment() {
        Fragment[] pages = new Fragment[2];
        LeaderBoardFragment leaderBoardFragment = new LeaderBoardFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("leader_board_type", 1);
        leaderBoardFragment.setArguments(bundle);
        pages[0] = leaderBoardFragment;
        LeaderBoardFragment leaderBoardFragment2 = new LeaderBoardFragment();
        Bundle bundle2 = new Bundle();
        bundle2.putInt("leader_board_type", 2);
        leaderBoardFragment2.setArguments(bundle2);
        pages[1] = leaderBoardFragment2;
        // Page order matches the tab order set in initView: charming, then top giver.
        this.fragments = CollectionsKt.listOf(pages);
        this.layoutId = R.layout.fragment_ranking;
    }

    @Override
    public void initView(View view, Bundle savedInstanceState) {
        ArrayList<CustomTabEntity> arrayList = new ArrayList<>();
        arrayList.add(new TabEntity(getString(R.string.charming), 0, 0, 6, null));
        arrayList.add(new TabEntity(getString(R.string.top_giver), 0, 0, 6, null));
        getBinding().tabLayout.setTabData(arrayList);
        getBinding().tabLayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                RankingFragment fragment = RankingFragment.this;
                // Titles are resized only on an actual change: the previous tab goes back to 18 sp
                // and the new one becomes 20 sp.
                if (fragment.selectedIndex != position) {
                    fragment.getBinding().tabLayout.getTitleView(RankingFragment.this.selectedIndex).setTextSize(TypedValue.COMPLEX_UNIT_SP, 18.0f);
                    RankingFragment.this.getBinding().tabLayout.getTitleView(position).setTextSize(TypedValue.COMPLEX_UNIT_SP, 20.0f);
                    RankingFragment.this.selectedIndex = position;
                }
                RankingFragment owner = RankingFragment.this;
                Fragment current = owner.currentFragment;
                if (current != null) {
                    Fragment target = owner.fragments.get(position);
                    // Selecting the page already shown starts no transaction.
                    if (owner.currentFragment != target) {
                        owner.currentFragment = target;
                        FragmentTransaction transaction = owner.getChildFragmentManager().beginTransaction();
                        // Pages are added lazily. For example, the first switch to tab 1 adds the
                        // type 2 page, and later switches only hide and show it.
                        if (!target.isAdded()) {
                            transaction.hide(current);
                            transaction.add(R.id.container, target);
                            transaction.commit();
                        } else {
                            transaction.hide(current);
                            transaction.show(target);
                            transaction.commit();
                        }
                    }
                }
            }

            @Override
            public void onTabReselect(int position) {}
        });
        CommonTabLayout commonTabLayout = getBinding().tabLayout;
        commonTabLayout.setCurrentTab(this.selectedIndex);
        // The initial title size matches the 20 sp given to a selected tab.
        getBinding().tabLayout.getTitleView(this.selectedIndex).setTextSize(TypedValue.COMPLEX_UNIT_SP, 20.0f);
        FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
        transaction.add(R.id.container, this.fragments.get(this.selectedIndex));
        transaction.commit();
        // Set after the add so the tab listener can switch away from this page.
        this.currentFragment = this.fragments.get(this.selectedIndex);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }
}
