/*
 * Builds the user profile binding with no includes. mapBindings fills fourteen slots, the scroll
 * view root in slot 0 and thirteen id-marked views in slots 1 to 13, and the private constructor
 * casts them into the base constructor's parameters. Its only state is the dirty-flag word, which
 * invalidateAll sets, executeBindings clears and hasPendingBindings tests, each under the instance
 * lock.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.library.R;
import androidx.recyclerview.widget.RecyclerView;

import com.makeramen.roundedimageview.RoundedImageView;

public class UserProfileBindingImpl extends UserProfileBindingBase {

    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131231395,1);
        sViewsWithIds.put(2131231469,2);
        sViewsWithIds.put(2131231424,3);
        sViewsWithIds.put(2131231435,4);
        sViewsWithIds.put(2131231019,5);
        sViewsWithIds.put(2131231414,6);
        sViewsWithIds.put(2131231103,7);
        sViewsWithIds.put(2131231404,8);
        sViewsWithIds.put(2131231403,9);
        sViewsWithIds.put(2131231100,10);
        sViewsWithIds.put(2131231400,11);
        sViewsWithIds.put(2131231399,12);
        sViewsWithIds.put(2131231220,13);
    }
    @NonNull
    public final ScrollView mboundView0;

    public UserProfileBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, null, sViewsWithIds));
    }
    private UserProfileBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order differs from parameter order: slot 5 is the avatar image and slot 1 the name
        // text, while slot 2 is cast to ConstraintLayout for selfToolBar.
        super(bindingComponent, root, 0
            , (RoundedImageView) bindings[5]
            , (LinearLayout) bindings[10]
            , (LinearLayout) bindings[7]
            , (RecyclerView) bindings[13]
            , (TextView) bindings[1]
            , (TextView) bindings[12]
            , (TextView) bindings[11]
            , (TextView) bindings[9]
            , (TextView) bindings[8]
            , (TextView) bindings[6]
            , (TextView) bindings[3]
            , (TextView) bindings[4]
            , (ConstraintLayout) bindings[2]
            );
        this.mboundView0 = (ScrollView) bindings[0];
        this.mboundView0.setTag(null);
        root.setTag(R.id.dataBinding, this);
        // Runs after the field initializer, so the instance leaves construction with mDirtyFlags
        // equal to 0x1L.
        invalidateAll();
    }
    @Override
    public void executeBindings() {
        synchronized(this) {
            // No view properties are set in a pass; it only clears the flags.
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
            mDirtyFlags = 0x1L;
        }
        // Schedules a rebind pass instead of binding immediately.
        requestRebind();
    }
    // All bits start dirty so the first pass binds everything.
    public long mDirtyFlags = 0xffffffffffffffffL;
}
