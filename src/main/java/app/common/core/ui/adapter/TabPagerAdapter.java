/*
 * Feeds ViewPager2 from a caller's list of fragments: the page count is the list size, and each
 * position returns the fragment at that index.
 */
package app.common.core.ui.adapter;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import java.util.ArrayList;

/** ViewPager2 pages from a fixed list of fragments, for a screen's tabs. */
public final class TabPagerAdapter extends FragmentStateAdapter {
    private final ArrayList<Fragment> fragments;

    public TabPagerAdapter(FragmentManager fragmentManager, Lifecycle lifecycle, ArrayList<Fragment> fragments) {
        super(fragmentManager, lifecycle);
        // The list is stored by reference, not copied.
        this.fragments = fragments;
    }

    @NonNull
    @Override
    public Fragment createFragment(int position) {
        // A position from 0 to getItemCount() minus one indexes the list directly; with three
        // fragments, position 2 returns the third.
        return fragments.get(position);
    }

    @Override
    public int getItemCount() {
        return fragments.size();
    }
}
