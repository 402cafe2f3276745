/*
 * Looks up the page container and the tab strip by id in the fragment_ranking tree and passes
 * them, with a zero, to TabLayoutBindingBase. It then clears the root's tag and tags the root with
 * this binding. Its binding step is empty and it never reports pending work, so invalidating
 * changes nothing.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingComponent;

import com.flyco.tablayout.CommonTabLayout;
import com.obnotro.vayaalite.R;

/**
 * Binding of fragment_ranking: the tab strip and the container its pages go into.
 */
public class FragmentRankingBinding extends TabLayoutBindingBase {

    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.container, 1);
        sViewsWithIds.put(R.id.tabLayout, 2);
    }

    public FragmentRankingBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }

    private FragmentRankingBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (FrameLayout) bindings[1], (CommonTabLayout) bindings[2]);
        root.setTag(null);
        setRootTag(root);
    }

    @Override
    protected void executeBindings() {
    }

    @Override
    public boolean hasPendingBindings() {
        // With no expressions there is never anything to flush.
        return false;
    }

    @Override
    public void invalidateAll() {
    }
}
