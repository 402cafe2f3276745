/*
 * Builds a ToolbarTitleBinding over a LinearLayout root from a three-slot array, with the toolbar
 * include in slot 1 and the title in slot 2. mDirtyFlags is set by invalidateAll and cleared by
 * executeBindings under the object's lock. Each of these calls, and setLifecycleOwner, is passed
 * on to the toolbar include. hasPendingBindings returns true if either this object or the toolbar
 * has work.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

public class ToolbarTitleLinearBindingImpl extends ToolbarTitleBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes;

    public static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(3);
        // The toolbar layout is included under the root and stored in slot 1; the array has three
        // slots, so IncludedLayouts is built with 3.
        sIncludes.setIncludes(0, new String[]{"tool_bar"}, new int[]{1}, new int[]{2131427591});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131231448, 2);
    }

    public long mDirtyFlags = -1L;
    public final LinearLayout rootLayout;

    public ToolbarTitleLinearBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private ToolbarTitleLinearBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1, (ToolbarBinding) bindings[1], (TextView) bindings[2]);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.toolbar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
        }
        if (this.toolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Any nonzero value counts as pending; the toolbar is invalidated on its own next.
            this.mDirtyFlags = 2L;
        }
        this.toolbar.invalidateAll();
        requestRebind();
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0L;
        }
        // Runs the toolbar's pending bindings after this binding's own flags are cleared.
        executeBindingsOn(this.toolbar);
    }
}
