/*
 * Holds the region list and the pager that a concrete binding finds in its layout; StaticBinding
 * tags the root before the two fields are assigned.
 */
package app.databinding2;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

/**
 * Binding of the hot page: region tabs above a pager.
 */
public abstract class HotRegionBinding extends StaticBinding {

    public final RecyclerView recyclerView;

    public final ViewPager2 viewPager;

    protected HotRegionBinding(Object bindingComponent, View root, RecyclerView recyclerView, ViewPager2 viewPager) {
        super(bindingComponent, root);
        this.recyclerView = recyclerView;
        this.viewPager = viewPager;
    }
}
