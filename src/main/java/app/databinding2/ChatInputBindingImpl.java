/*
 * Builds the chat layout binding: the public constructor has mapBindings sort the root, the
 * included toolbar and two id-marked views into four slots, and the private constructor casts them
 * into the base fields. Its one piece of state, the dirty-flag word, is read and written under the
 * instance lock. Invalidation, pending checks, rebinding and lifecycle changes are each passed on
 * to the toolbar binding so parent and child stay in step.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.library.R;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import com.obnotro.vayaalite.views.widgets.MyEditText;

public class ChatInputBindingImpl extends ChatInputBindingBase {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(4);
        // Declares the include inside the view in slot 0 and puts its binding in slot 1, which the
        // private constructor reads as the toolbar.
        sIncludes.setIncludes(0, new String[]{"tool_bar"}, new int[]{1}, new int[]{2131427591});
        sViewsWithIds = new SparseIntArray();
        // Each entry maps a view id to a slot; slot 2 becomes editText and slot 3 messageList.
        sViewsWithIds.put(2131230941,2);
        sViewsWithIds.put(2131231220,3);
    }
    @NonNull
    public final LinearLayout mboundView0;

    public ChatInputBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ChatInputBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (MyEditText) bindings[2]
            , (RecyclerView) bindings[3]
            , (ToolbarBinding) bindings[1]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }
    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        titleBar.setLifecycleOwner(lifecycleOwner);
    }
    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
        executeBindingsOn(titleBar);
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if(mDirtyFlags != 0) {
                return true;
            }
        }
        if(titleBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x2L is 1 shifted by the local field count of 1 passed to super.
            mDirtyFlags = 0x2L;
        }
        titleBar.invalidateAll();
        requestRebind();
    }
    // All bits start dirty so the first pass binds everything.
    public long mDirtyFlags = 0xffffffffffffffffL;
}
