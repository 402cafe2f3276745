/*
 * Builds a TwoFrameTextBinding from a six-slot array that mapBindings fills from the static id
 * table. Slot 0 becomes the ConstraintLayout root, and slots 1 to 5 go to the parent's frames,
 * texts and inner ConstraintLayout. The only binding state is mDirtyFlags: the constructor's
 * invalidateAll marks it, and executeBindings resets it.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

public class ConstraintFrameBindingImpl extends TwoFrameTextBinding {

    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131231473, 1);
        sViewsWithIds.put(2131231475, 2);
        sViewsWithIds.put(2131230862, 3);
        sViewsWithIds.put(2131231440, 4);
        sViewsWithIds.put(2131231383, 5);
    }

    public long mDirtyFlags = -1L;
    public final ConstraintLayout rootLayout;

    public ConstraintFrameBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
    }

    private ConstraintFrameBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The argument order matters: slot 3 is the ConstraintLayout argument, slots 5 and 4 are
        // the left and right texts, and slots 1 and 2 are the left and right frames.
        super(bindingComponent, root, 0, (ConstraintLayout) bindings[3], (TextView) bindings[5], (TextView) bindings[4], (FrameLayout) bindings[1], (FrameLayout) bindings[2]);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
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
