/*
 * Finds the back view, the search text field and the result list by id, and hands them to
 * SearchBinding in that order.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;

import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import com.obnotro.vayaalite.R;
import com.obnotro.vayaalite.databinding.SearchBinding;

/**
 * Binding of activity_search.
 */
public class ActivitySearchBinding extends SearchBinding {

    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Slot numbers fix each view's position in the bindings array that the private constructor
        // reads. Changing one means changing the matching cast below.
        sViewsWithIds.put(R.id.back, 1);
        sViewsWithIds.put(R.id.editText, 2);
        sViewsWithIds.put(R.id.recyclerView, 3);
    }

    public ActivitySearchBinding(DataBindingComponent bindingComponent, View root) {
        // Four slots cover indices up to 3.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }

    private ActivitySearchBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (View) bindings[1], (EditText) bindings[2], (RecyclerView) bindings[3]);
    }
}
