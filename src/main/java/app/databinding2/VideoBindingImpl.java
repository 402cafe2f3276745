/*
 * Builds a binding for a frame holding one video view. mapBindings fills two slots, the root and
 * the id-marked view; the private constructor passes slot 1 to the superclass and keeps slot 0.
 * With no includes or observed fields, its only state is the dirty-flag word, guarded by the
 * instance lock.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.library.R;

public class VideoBindingImpl extends VideoBinding {

    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131231462,1);
    }
    @NonNull
    public final FrameLayout mboundView0;

    public VideoBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, sViewsWithIds));
    }
    private VideoBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // If the view in slot 1 is not a VideoView, this cast throws during construction.
        super(bindingComponent, root, 0
            , (VideoView) bindings[1]
            );
        this.mboundView0 = (FrameLayout) bindings[0];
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
            // 0x1L is the one bit available with zero local fields.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }
    // All bits start dirty so the first pass binds everything.
    public long mDirtyFlags = 0xffffffffffffffffL;
}
