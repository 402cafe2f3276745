/*
 * Builds a binding for an item layout of three image views and four text views. mapBindings fills
 * eight slots, the root in slot 0 and the seven views through the id table, and the private
 * constructor casts them into the superclass constructor in its parameter order. It has no
 * includes or observed fields, so its only state is a dirty-flag word that invalidateAll sets,
 * executeBindings clears and hasPendingBindings tests, all under the instance lock.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.library.R;

public class ImageTextItemBindingImpl extends FiveTextImageBinding {

    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131231020,1);
        sViewsWithIds.put(2131231422,2);
        sViewsWithIds.put(2131231382,3);
        sViewsWithIds.put(2131230844,4);
        sViewsWithIds.put(2131231445,5);
        sViewsWithIds.put(2131231385,6);
        sViewsWithIds.put(2131231048,7);
    }
    @NonNull
    public final ConstraintLayout mboundView0;

    public ImageTextItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, null, sViewsWithIds));
    }
    private ImageTextItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots go in as images 4, 1 and 7, then texts 3, 6, 2 and 5, following the superclass
        // parameter order rather than slot order.
        super(bindingComponent, root, 0
            , (ImageView) bindings[4]
            , (ImageView) bindings[1]
            , (ImageView) bindings[7]
            , (TextView) bindings[3]
            , (TextView) bindings[6]
            , (TextView) bindings[2]
            , (TextView) bindings[5]
            );
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }
    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if(mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x1L is the single bit available with zero local fields.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }
    // All bits start dirty so the first pass binds everything.
    public long mDirtyFlags = 0xffffffffffffffffL;
}
