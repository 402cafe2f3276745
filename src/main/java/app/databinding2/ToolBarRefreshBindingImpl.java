/*
 * Builds a binding whose layout consists of the root plus two included layouts and no id-marked
 * views. mapBindings fills three slots, and the private constructor passes slot 2 as the refresh
 * layout and slot 1 as the toolbar. Both includes are local fields, and invalidation, pending
 * checks, rebinding and lifecycle changes go to each of them in toolbar-then-refresh order.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.library.R;
import androidx.lifecycle.LifecycleOwner;

public class ToolBarRefreshBindingImpl extends ToolBarRefreshBindingBase {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(3);
        // The names, slots and layout arrays are parallel: the first include goes to slot 1 and
        // the second to slot 2.
        sIncludes.setIncludes(0, new String[]{"tool_bar", "refresh_layout"}, new int[]{1, 2}, new int[]{2131427591, 2131427571});
        // A null id table is passed to mapBindings, since no view here is found by id alone.
        sViewsWithIds = null;
    }
    @NonNull
    public final LinearLayout mboundView0;

    public ToolBarRefreshBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ToolBarRefreshBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 2, one per include.
        super(bindingComponent, root, 2
            , (RefreshLayoutBinding) bindings[2]
            , (ToolbarBinding) bindings[1]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }
    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        toolBar.setLifecycleOwner(lifecycleOwner);
        refreshLayout.setLifecycleOwner(lifecycleOwner);
    }
    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
        executeBindingsOn(toolBar);
        executeBindingsOn(refreshLayout);
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if(mDirtyFlags != 0) {
                return true;
            }
        }
        if(toolBar.hasPendingBindings()) {
            return true;
        }
        if(refreshLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x4L is 1 shifted by the local field count of 2 passed to super.
            mDirtyFlags = 0x4L;
        }
        toolBar.invalidateAll();
        refreshLayout.invalidateAll();
        requestRebind();
    }
    // All bits start dirty so the first pass binds everything.
    public long mDirtyFlags = 0xffffffffffffffffL;
}
