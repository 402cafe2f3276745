/*
 * Resolves the toolbar layout into a five-slot array in which the Toolbar is slot 0 and also the
 * root, and the avatar, texts and frame come from slots 1 to 4. It has no includes and only sets
 * and clears its own mDirtyFlags. A containing binding reaches it through invalidateAll and
 * executeBindingsOn.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;

public class ToolbarBindingImpl extends ToolbarBinding {

    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131231447, 1);
        sViewsWithIds.put(2131231483, 2);
        sViewsWithIds.put(2131231436, 3);
        sViewsWithIds.put(2131231050, 4);
    }

    /**
     * -1 has all bits set, so the binding counts as pending until executeBindings zeroes it.
     */
    public long mDirtyFlags = -1L;

    public ToolbarBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }

    private ToolbarBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 4 is the avatar ImageView, slot 3 the title text, slot 1 the subtitle text and slot
        // 2 the FrameLayout.
        super(bindingComponent, root, 0, (ImageView) bindings[4], (Toolbar) bindings[0], (TextView) bindings[3], (TextView) bindings[1], (FrameLayout) bindings[2]);
        this.toolbarView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0L;
        }
    }
}
