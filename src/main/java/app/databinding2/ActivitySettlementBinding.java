/*
 * Resolves one TextView from the inflated tree through the id map and keeps it as tvName.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import com.obnotro.vayaalite.R;

/**
 * Binding of activity_settlement: the root and the other side's name.
 */
public class ActivitySettlementBinding extends StaticBinding {

    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // The 1 here is the array index that the private constructor reads.
        sViewsWithIds.put(R.id.tvName, 1);
    }

    public final TextView tvName;

    public ActivitySettlementBinding(DataBindingComponent bindingComponent, View root) {
        // The bindings array has two slots. tvName's id maps to index 1, so this class never reads
        // index 0.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, sViewsWithIds));
    }

    private ActivitySettlementBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root);
        this.tvName = (TextView) bindings[1];
    }
}
