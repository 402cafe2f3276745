/*
 * Builds an EditTextToolbarBinding from an inflated LinearLayout root. mapBindings uses the
 * include and id tables to fill four slots, and the constructor casts them into the parent's
 * fields. invalidateAll sets this object's flag, invalidates the toolbar include and requests a
 * rebind. executeBindings clears the flag and then runs the include's bindings. hasPendingBindings
 * and setLifecycleOwner check or forward to the include as well.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

public class EditTextToolbarBindingImpl extends EditTextToolbarBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes;

    public static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(4);
        // The toolbar layout is included directly under the root (slot 0) and lands in slot 1,
        // which the constructor casts to ToolbarBinding; the 4 passed to IncludedLayouts matches
        // the array size.
        sIncludes.setIncludes(0, new String[]{"tool_bar"}, new int[]{1}, new int[]{2131427591});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131230949, 2);
        sViewsWithIds.put(2131231389, 3);
    }

    /**
     * Starts at -1 (all bits set), so the binding counts as pending until executeBindings first
     * clears it.
     */
    public long mDirtyFlags = -1L;
    public final LinearLayout rootLayout;

    public EditTextToolbarBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private EditTextToolbarBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1, (EditText) bindings[2], (ToolbarBinding) bindings[1], (TextView) bindings[3]);
        this.rootLayout = (LinearLayout) bindings[0];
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
            // 2 marks a full invalidation; any nonzero value makes hasPendingBindings return true.
            this.mDirtyFlags = 2L;
        }
        this.toolbarInclude.invalidateAll();
        requestRebind();
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0L;
        }
        // Runs the toolbar's pending bindings only after this object's flags are cleared.
        executeBindingsOn(this.toolbarInclude);
    }
}
