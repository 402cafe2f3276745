/*
 * Builds the gift panel binding with no includes and no observed fields. mapBindings fills
 * eighteen slots, slot 0 with the root and slots 1 to 17 through the id table, and the private
 * constructor casts those into the base class and keeps slot 0 as mboundView0. The dirty-flag word
 * is the only state and is guarded by the instance lock: invalidateAll sets it, executeBindings
 * clears it, and hasPendingBindings reports whether it is nonzero.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.library.R;
import androidx.recyclerview.widget.RecyclerView;

import com.obnotro.vayaalite.views.widgets.CustomViews;
import com.obnotro.vayaalite.views.widgets.EmoticonsVideoView;
import com.obnotro.vayaalite.views.widgets.GiftLayout;

public class GiftPanelBindingImpl extends GiftPanelBindingBase {

    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Each put maps a view id to its slot number, the index the private constructor reads; for
        // example, slot 16 is cast to GiftLayout and becomes giftView.
        sViewsWithIds.put(2131231137,1);
        sViewsWithIds.put(2131231379,2);
        sViewsWithIds.put(2131231315,3);
        sViewsWithIds.put(2131231026,4);
        sViewsWithIds.put(2131231444,5);
        sViewsWithIds.put(2131231039,6);
        sViewsWithIds.put(2131231035,7);
        sViewsWithIds.put(2131231043,8);
        sViewsWithIds.put(2131231107,9);
        sViewsWithIds.put(2131231025,10);
        sViewsWithIds.put(2131231040,11);
        sViewsWithIds.put(2131231033,12);
        sViewsWithIds.put(2131231104,13);
        sViewsWithIds.put(2131231117,14);
        sViewsWithIds.put(2131231467,15);
        sViewsWithIds.put(2131230943,16);
        sViewsWithIds.put(2131231086,17);
    }
    @NonNull
    public final RelativeLayout mboundView0;

    public GiftPanelBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Passing null for the include table means this layout declares no included bindings.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, null, sViewsWithIds));
    }
    private GiftPanelBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count is 0, so no child bindings or observables are tracked; the casts
        // below follow the base constructor's parameter order, not slot order.
        super(bindingComponent, root, 0
            , (GiftLayout) bindings[16]
            , (ImageView) bindings[10]
            , (ImageView) bindings[4]
            , (ImageView) bindings[12]
            , (ImageView) bindings[7]
            , (ImageView) bindings[6]
            , (ImageView) bindings[11]
            , (ImageView) bindings[8]
            , (CustomViews) bindings[17]
            , (RelativeLayout) bindings[13]
            , (LinearLayout) bindings[9]
            , (RecyclerView) bindings[14]
            , (RelativeLayout) bindings[1]
            , (Switch) bindings[3]
            , (TextView) bindings[2]
            , (TextView) bindings[5]
            , (EmoticonsVideoView) bindings[15]
            );
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }
    @Override
    public void executeBindings() {
        synchronized(this) {
            // This pass sets no view properties; it only clears the flags.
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
            // 0x1L is 1 shifted by the zero local field count; because the constructor calls this
            // last, a new instance starts with only this bit set.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }
    // All bits start dirty so the first pass binds everything.
    public long mDirtyFlags = 0xffffffffffffffffL;
}
