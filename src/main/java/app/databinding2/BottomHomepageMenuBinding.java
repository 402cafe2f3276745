/*
 * Finds the six views of the bottom menu by id and passes them to BottomMenuBinding, whose
 * constructor takes them in slot order 1 to 6.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import com.obnotro.vayaalite.R;

/**
 * Binding of bottom_homepage_menu.
 */
public class BottomHomepageMenuBinding extends BottomMenuBinding {

    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.lvCall, 1);
        sViewsWithIds.put(R.id.ivCallIcon, 2);
        sViewsWithIds.put(R.id.tvCall, 3);
        sViewsWithIds.put(R.id.vFollow, 4);
        // The follow icon is cast to ImageView, while the call and follow containers stay plain
        // Views.
        sViewsWithIds.put(R.id.vFollowIcon, 5);
        sViewsWithIds.put(R.id.vBeckon, 6);
    }

    public BottomHomepageMenuBinding(DataBindingComponent bindingComponent, View root) {
        // Seven slots cover indices 0 to 6.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, null, sViewsWithIds));
    }

    private BottomHomepageMenuBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (View) bindings[1], (ImageView) bindings[2], (TextView) bindings[3], (View) bindings[4], (ImageView) bindings[5], (View) bindings[6]);
    }
}
