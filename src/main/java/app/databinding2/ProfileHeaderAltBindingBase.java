/*
 * Holds two included layout bindings, a refresh layout and a toolbar, as nullable final fields.
 * Each is registered as a contained binding right after its assignment so both follow this
 * binding's rebind cycle.
 */
package app.databinding2;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public abstract class ProfileHeaderAltBindingBase extends ViewDataBinding {
  @Nullable
  public final RefreshLayoutBinding refreshLayout;

  @Nullable
  public final ToolbarBinding toolBar;

  public ProfileHeaderAltBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
      RefreshLayoutBinding refreshLayout, ToolbarBinding toolBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.refreshLayout = refreshLayout;
    setContainedBinding(this.refreshLayout);
    this.toolBar = toolBar;
    setContainedBinding(this.toolBar);
  }
}
