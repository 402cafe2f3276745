/*
 * Finds the drag test screen's container by id and passes it to TestBinding as a RelativeLayout.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingComponent;

import com.obnotro.vayaalite.R;

import app.common.core.databinding.TestBinding;

/**
 * Binding of activity_test.
 */
public class ActivityTestBinding extends TestBinding {

    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Index 1 is the slot the private constructor reads; the two-slot array built by
        // mapBindings covers it.
        sViewsWithIds.put(R.id.localContainer, 1);
    }

    public ActivityTestBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, sViewsWithIds));
    }

    private ActivityTestBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (RelativeLayout) bindings[1]);
    }
}
