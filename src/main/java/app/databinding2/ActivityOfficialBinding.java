/*
 * Builds the official screen's binding from two included layouts, a chat toolbar and a refresh
 * layout, and passes their bindings to OfficialBinding.
 */
package app.databinding2;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import com.obnotro.vayaalite.R;

import app.common.core.databinding.OfficialBinding;
import app.common.core.databinding.OfficialToolbarBinding;

/**
 * Binding of activity_official.
 */
public class ActivityOfficialBinding extends OfficialBinding {

    private static final IncludedLayouts sIncludes = new IncludedLayouts(3);

    static {
        // Both includes are registered under the parent at index 0. Their bindings land in slots 1
        // and 2, the same order as the superclass constructor's arguments.
        sIncludes.setIncludes(0, new String[]{"chat_tool_bar", "refresh_layout"}, new int[]{1, 2}, new int[]{R.layout.chat_tool_bar, R.layout.refresh_layout});
    }

    public ActivityOfficialBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, null));
    }

    private ActivityOfficialBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (OfficialToolbarBinding) bindings[1], (RefreshLayoutBinding) bindings[2]);
    }
}
