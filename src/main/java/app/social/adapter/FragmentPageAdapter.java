/*
 * Feeds ViewPager2 from a list of fragment instances handed in with the host fragment; the page
 * count is the list's size and page n is the list's nth fragment.
 */
package app.social.adapter;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import java.util.ArrayList;

/** ViewPager2 pages from a fixed list of fragments. */
public final class FragmentPageAdapter extends FragmentStateAdapter {
    private final ArrayList<Fragment> fragments;

    public FragmentPageAdapter(Fragment fragment, ArrayList<Fragment> fragments) {
        super(fragment);
        // The list is kept by reference, not copied.
        this.fragments = fragments;
    }

    @NonNull
    @Override
    public Fragment createFragment(int position) {
        return fragments.get(position);
    }

    @Override
    public int getItemCount() {
        return fragments.size();
    }
}
