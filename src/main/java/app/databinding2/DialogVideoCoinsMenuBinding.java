/*
 * Finds the balance text, the coin product list and the close view by id, and passes them to
 * CoinsDialogBinding in that order.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import com.obnotro.vayaalite.R;

/**
 * Binding of dialog_video_coins_menu.
 */
public class DialogVideoCoinsMenuBinding extends CoinsDialogBinding {

    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Each id's number is its index in the bindings array; the private constructor reads
        // indices 1 to 3.
        sViewsWithIds.put(R.id.tvCoin, 1);
        sViewsWithIds.put(R.id.coinsRecyclerView, 2);
        sViewsWithIds.put(R.id.ivClose, 3);
    }

    public DialogVideoCoinsMenuBinding(DataBindingComponent bindingComponent, View root) {
        // Four slots cover the highest index, 3.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }

    private DialogVideoCoinsMenuBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (TextView) bindings[1], (RecyclerView) bindings[2], (View) bindings[3]);
    }
}
