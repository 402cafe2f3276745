/*
 * Builds the home screen binding: the public constructor has mapBindings sort the root, the
 * included bottom menu and twenty-six id-marked views into twenty-eight slots. The private
 * constructor casts them into the base fields in the base constructor's parameter order. The
 * included menu is the one local field, and the dirty-flag word is guarded by the instance lock.
 * Invalidation, pending checks, rebinding and lifecycle changes are each forwarded to the menu
 * binding so parent and child stay in step.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.luck.picture.lib.R;
import com.makeramen.roundedimageview.RoundedImageView;
import com.obnotro.vayaalite.views.widgets.GenderView;
import com.obnotro.vayaalite.views.widgets.RatingBar;
import com.obnotro.vayaalite.views.widgets.StatusBarViewPlaceHolder;
import com.zhpan.bannerview.BannerViewPager;
import com.zhpan.indicator.IndicatorView;

public class HomeFragmentBindingImpl extends HomeFragmentBindingBase {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(28);
        // The include sits inside the slot 0 view and its binding lands in slot 1, which the
        // private constructor passes as bottomMenu.
        sIncludes.setIncludes(0, new String[]{"bottom_homepage_menu"}, new int[]{1}, new int[]{2131427387});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131230829,2);
        sViewsWithIds.put(2131230838,3);
        sViewsWithIds.put(2131231008,4);
        sViewsWithIds.put(2131231385,5);
        sViewsWithIds.put(2131231023,6);
        sViewsWithIds.put(2131231422,7);
        sViewsWithIds.put(2131231405,8);
        sViewsWithIds.put(2131231390,9);
        sViewsWithIds.put(2131231427,10);
        sViewsWithIds.put(2131231400,11);
        sViewsWithIds.put(2131231399,12);
        sViewsWithIds.put(2131231352,13);
        sViewsWithIds.put(2131231056,14);
        sViewsWithIds.put(2131231306,15);
        sViewsWithIds.put(2131231169,16);
        sViewsWithIds.put(2131231374,17);
        sViewsWithIds.put(2131231375,18);
        sViewsWithIds.put(2131231105,19);
        sViewsWithIds.put(2131231432,20);
        sViewsWithIds.put(2131231218,21);
        sViewsWithIds.put(2131231111,22);
        sViewsWithIds.put(2131231409,23);
        sViewsWithIds.put(2131231221,24);
        sViewsWithIds.put(2131231110,25);
        sViewsWithIds.put(2131231109,26);
        // Unlike the other entries, this key is a named constant from the imported R class; it
        // maps to slot 27, which becomes ivVideo.
        sViewsWithIds.put(R.id.iv_video,27);
    }
    @NonNull
    public final ConstraintLayout mboundView0;

    public HomeFragmentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 28 is the slot count: the root, the include and the 26 id entries.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 28, sIncludes, sViewsWithIds));
    }
    private HomeFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 1 accounts for the included menu binding; each cast below must match
        // the view class in its slot, or construction fails with a ClassCastException.
        super(bindingComponent, root, 1
            , (AppBarLayout) bindings[2]
            , (BannerViewPager) bindings[3]
            , (BottomMenuBinding) bindings[1]
            , (IndicatorView) bindings[4]
            , (RoundedImageView) bindings[6]
            , (ImageView) bindings[14]
            , (RoundedImageView) bindings[27]
            , (LinearLayout) bindings[19]
            , (FrameLayout) bindings[26]
            , (LinearLayout) bindings[25]
            , (LinearLayout) bindings[22]
            , (NestedScrollView) bindings[16]
            , (RatingBar) bindings[21]
            , (RecyclerView) bindings[24]
            , (StatusBarViewPlaceHolder) bindings[15]
            , (Toolbar) bindings[13]
            , (TextView) bindings[17]
            , (TextView) bindings[18]
            , (TextView) bindings[5]
            , (TextView) bindings[9]
            , (TextView) bindings[12]
            , (TextView) bindings[11]
            , (GenderView) bindings[8]
            , (TextView) bindings[23]
            , (TextView) bindings[7]
            , (TextView) bindings[10]
            , (TextView) bindings[20]
            );
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Stores this binding on the root under the data binding library's own id; it is fully
        // qualified because the short name R here refers to the imported library class.
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }
    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarding keeps the included menu observing the same lifecycle as this binding.
        bottomMenu.setLifecycleOwner(lifecycleOwner);
    }
    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
        // Clears this binding's own flags first, then runs the menu's pending bindings in the same
        // pass.
        executeBindingsOn(bottomMenu);
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if(mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included menu counts as pending for this binding too.
        if(bottomMenu.hasPendingBindings()) {
            return true;
        }
        return false;
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x2L is 1 shifted by the local field count of 1; called last in the constructor, it
            // replaces the all-ones initial value.
            mDirtyFlags = 0x2L;
        }
        bottomMenu.invalidateAll();
        requestRebind();
    }
    // All bits start dirty so the first pass binds everything.
    public long mDirtyFlags = 0xffffffffffffffffL;
}
