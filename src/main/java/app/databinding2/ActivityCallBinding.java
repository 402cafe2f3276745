/*
 * Finds six call-screen views by id in the inflated tree, casts each to its type, and passes them
 * to the CallBinding constructor.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import com.obnotro.vayaalite.R;

import app.main.common.databinding.CallBinding;

/**
 * Binding of activity_call.
 */
public class ActivityCallBinding extends CallBinding {

    /**
     * Maps each view id to its slot in the bindings array; slots 1 to 6 match the order of the
     * superclass constructor's parameters.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.ivBagr, 1);
        sViewsWithIds.put(R.id.tvName, 2);
        sViewsWithIds.put(R.id.tvCoins, 3);
        sViewsWithIds.put(R.id.tvTips, 4);
        sViewsWithIds.put(R.id.ivAnswer, 5);
        sViewsWithIds.put(R.id.ivRefuse, 6);
    }

    public ActivityCallBinding(DataBindingComponent bindingComponent, View root) {
        // The array is sized 7 so that the highest index, 6, fits; slot 0 is not read by this
        // class.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, null, sViewsWithIds));
    }

    private ActivityCallBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (ImageView) bindings[1], (TextView) bindings[2], (TextView) bindings[3], (TextView) bindings[4], (View) bindings[5], (View) bindings[6]);
    }
}
