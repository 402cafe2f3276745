/*
 * Builds a TabPagerToolbarBinding from a four-slot array, with the toolbar include in slot 1, the
 * tab layout in slot 2, the pager in slot 3 and the ConstraintLayout root in slot 0. mDirtyFlags
 * is guarded by the object's lock. Every lifecycle, invalidation and execution call also reaches
 * the toolbar include, so parent and child are bound together. hasPendingBindings checks this
 * object first and then the include.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.viewpager2.widget.ViewPager2;

import com.flyco.tablayout.CommonTabLayout;

public class TabPagerToolbarBindingImpl extends TabPagerToolbarBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes;

    public static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(4);
        // The toolbar is included under the root (slot 0) and placed in slot 1; IncludedLayouts is
        // sized 4 to match the bindings array.
        sIncludes.setIncludes(0, new String[]{"tool_bar"}, new int[]{1}, new int[]{2131427591});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131231317, 2);
        sViewsWithIds.put(2131231465, 3);
    }

    /**
     * Starts at -1, so the binding reports pending work before the constructor's invalidateAll
     * runs.
     */
    public long mDirtyFlags = -1L;
    public final ConstraintLayout rootLayout;

    public TabPagerToolbarBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private TabPagerToolbarBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1, (CommonTabLayout) bindings[2], (ToolbarBinding) bindings[1], (ViewPager2) bindings[3]);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.toolbarInclude.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // This object's own flags are read under the lock; the include's check below runs
            // outside it.
            if (this.mDirtyFlags != 0L) {
                return true;
            }
        }
        if (this.toolbarInclude.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 2 marks a full invalidation; hasPendingBindings only tests for nonzero.
            this.mDirtyFlags = 2L;
        }
        // The include keeps its own flags, so it is invalidated here alongside this binding's
        // flag.
        this.toolbarInclude.invalidateAll();
        requestRebind();
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0L;
        }
        executeBindingsOn(this.toolbarInclude);
    }
}
