/*
 * Resolves the bottom navigation layout into a four-slot array through mapBindings. The private
 * constructor hands slots 1 to 3 to the parent and keeps slot 0 as the ConstraintLayout root.
 * There are no includes, so mDirtyFlags is the only binding state: invalidateAll sets it and
 * requests a rebind, and executeBindings clears it.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.ashokvarma.bottomnavigation.BottomNavigationBar;
import com.ashokvarma.bottomnavigation.R;

public class BottomNavBindingImpl extends BottomNavBinding {

    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // The keys go to slots 1, 2 and 3, which the constructor casts to FrameLayout,
        // LinearLayout and BottomNavigationBar in that order.
        sViewsWithIds.put(R.id.container, 1);
        sViewsWithIds.put(2131230849, 2);
        sViewsWithIds.put(2131230852, 3);
    }

    /**
     * -1 keeps hasPendingBindings true until the first executeBindings resets it to 0.
     */
    public long mDirtyFlags = -1L;
    public final ConstraintLayout rootLayout;

    public BottomNavBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }

    private BottomNavBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (LinearLayout) bindings[2], (BottomNavigationBar) bindings[3], (FrameLayout) bindings[1]);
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
