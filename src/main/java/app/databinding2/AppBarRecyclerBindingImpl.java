/*
 * Builds an AppBarRecyclerBinding from an inflated root. mapBindings fills a four-slot array using
 * the static include and id tables, and the private constructor casts those slots into the
 * parent's fields before invalidateAll schedules the first pass. mDirtyFlags records pending work
 * and is read and written under the object's lock. executeBindings clears it and then runs the
 * header include's bindings. hasPendingBindings, invalidateAll and setLifecycleOwner also forward
 * to that include, so parent and header stay in step.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;

public class AppBarRecyclerBindingImpl extends AppBarRecyclerBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes;

    public static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(4);
        // The include found inside slot 1 (the app bar) is stored in slot 2, which the constructor
        // then casts to ItemLeaderBoardOtherHeadBinding.
        sIncludes.setIncludes(1, new String[]{"item_leader_board_other_head"}, new int[]{2}, new int[]{2131427464});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131231219, 3);
    }

    /**
     * Starts at -1, with every bit set, so hasPendingBindings reports work even before the first
     * invalidateAll runs.
     */
    public long mDirtyFlags = -1L;
    public final CoordinatorLayout rootLayout;

    public AppBarRecyclerBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private AppBarRecyclerBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1, (AppBarLayout) bindings[1], (ItemLeaderBoardOtherHeadBinding) bindings[2], (RecyclerView) bindings[3]);
        this.appBar.setTag(null);
        this.rootLayout = (CoordinatorLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.headerInclude.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
        }
        if (this.headerInclude.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Any nonzero value counts as pending in hasPendingBindings; the header is invalidated
            // separately because it keeps its own flags.
            this.mDirtyFlags = 2L;
        }
        this.headerInclude.invalidateAll();
        requestRebind();
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0L;
        }
        executeBindingsOn(this.headerInclude);
    }
}
