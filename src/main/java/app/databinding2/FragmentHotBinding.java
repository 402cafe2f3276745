/*
 * Finds the region list and the pager by id in the inflated fragment_hot tree, then passes both to
 * HotRegionBinding, whose fields expose them.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.obnotro.vayaalite.R;

/**
 * Binding of fragment_hot.
 */
public class FragmentHotBinding extends HotRegionBinding {

    /**
     * Maps each view id to its slot in the bindings array; no id maps to slot 0, so the array
     * built from it needs three entries.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.recyclerView, 1);
        sViewsWithIds.put(R.id.viewPager, 2);
    }

    public FragmentHotBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }

    private FragmentHotBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (RecyclerView) bindings[1], (ViewPager2) bindings[2]);
    }
}
