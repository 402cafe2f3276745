/*
 * Finds the list by id in the refresh_layout tree and passes it to RefreshLayoutBinding, which
 * takes the root itself as the refresh layout.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import com.obnotro.vayaalite.R;

/**
 * Binding of refresh_layout.
 */
public class RefreshLayoutBinding2 extends RefreshLayoutBinding {

    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Only the list is looked up by id; the array has two entries, with slot 1 for the list,
        // since the root needs no lookup.
        sViewsWithIds.put(R.id.recyclerView, 1);
    }

    public RefreshLayoutBinding2(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, sViewsWithIds));
    }

    private RefreshLayoutBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (RecyclerView) bindings[1]);
    }
}
