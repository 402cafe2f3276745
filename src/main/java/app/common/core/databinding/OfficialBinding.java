/*
 * Stores two child bindings passed in by a concrete subclass, and registers each one as contained
 * in this binding.
 */
package app.common.core.databinding;

import android.view.View;

import app.databinding2.RefreshLayoutBinding;
import app.databinding2.StaticBinding;

/**
 * Binding of the official messages screen: an included toolbar and refresh list.
 */
public abstract class OfficialBinding extends StaticBinding {

    public final OfficialToolbarBinding toolbarInclude;

    public final RefreshLayoutBinding includeEmpty;

    protected OfficialBinding(Object bindingComponent, View root, OfficialToolbarBinding toolbarInclude, RefreshLayoutBinding includeEmpty) {
        super(bindingComponent, root);
        this.toolbarInclude = toolbarInclude;
        // Each child is registered right after its field is set: the toolbar first, then the
        // refresh layout.
        setContainedBinding(this.toolbarInclude);
        this.includeEmpty = includeEmpty;
        setContainedBinding(this.includeEmpty);
    }
}
