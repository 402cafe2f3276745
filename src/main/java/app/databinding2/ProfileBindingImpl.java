/*
 * Resolves the profile layout into a 22-slot array using mapBindings and the static id table, then
 * passes the slots to ProfileBinding in its parameter order. Slot 0 is the ScrollView, which is
 * also the root, so no separate root field is kept. Without includes, mDirtyFlags is the only
 * state: invalidateAll sets it and requests a rebind, and executeBindings clears it.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import com.makeramen.roundedimageview.RoundedImageView;
import com.obnotro.vayaalite.views.widgets.RatingBar;
import com.yalantis.ucrop.R;

public class ProfileBindingImpl extends ProfileBinding {

    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // Keys map to slots 1 to 21, with slot 0 left for the root; for example, slot 1 ends up as
        // avatarImage and slot 19 as the EditText stored in searchInput.
        sViewsWithIds.put(2131231019, 1);
        sViewsWithIds.put(2131231422, 2);
        sViewsWithIds.put(2131231427, 3);
        sViewsWithIds.put(2131231435, 4);
        sViewsWithIds.put(2131231034, 5);
        sViewsWithIds.put(2131231384, 6);
        sViewsWithIds.put(2131230895, 7);
        sViewsWithIds.put(2131231444, 8);
        sViewsWithIds.put(R.id.time, 9);
        sViewsWithIds.put(2131231391, 10);
        sViewsWithIds.put(2131230924, 11);
        sViewsWithIds.put(2131231106, 12);
        sViewsWithIds.put(2131231090, 13);
        sViewsWithIds.put(2131231054, 14);
        sViewsWithIds.put(2131231092, 15);
        sViewsWithIds.put(2131231218, 16);
        sViewsWithIds.put(2131231437, 17);
        sViewsWithIds.put(2131231347, 18);
        sViewsWithIds.put(2131230949, 19);
        sViewsWithIds.put(2131231389, 20);
        sViewsWithIds.put(2131231380, 21);
    }

    /**
     * -1 has every bit set, so hasPendingBindings returns true until the first executeBindings.
     */
    public long mDirtyFlags = -1L;

    public ProfileBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 22, null, sViewsWithIds));
    }

    private ProfileBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Worked mapping: titleText takes slot 18, nameText slot 21, ageText slot 6 and cityText
        // slot 20, while slots 7, 11, 12 and 9 go to parameters that ProfileBinding does not
        // store.
        super(bindingComponent, root, 0, (TextView) bindings[7], (TextView) bindings[11], (EditText) bindings[19], (RoundedImageView) bindings[1], (ImageView) bindings[5], (ImageView) bindings[14], (LinearLayout) bindings[13], (LinearLayout) bindings[15], (LinearLayout) bindings[12], (RatingBar) bindings[16], (ScrollView) bindings[0], (TextView) bindings[9], (TextView) bindings[18], (TextView) bindings[21], (TextView) bindings[6], (TextView) bindings[20], (TextView) bindings[10], (TextView) bindings[2], (TextView) bindings[3], (TextView) bindings[4], (TextView) bindings[17], (TextView) bindings[8]);
        // Clears the root ScrollView's tag before setRootTag stores this binding on root.
        this.scrollView.setTag(null);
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
