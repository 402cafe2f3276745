/*
 * Keeps an included refresh layout binding and an included toolbar binding, named rxToolBar here,
 * as nullable final fields. Each is registered as a contained binding as soon as it is assigned,
 * so it rebinds with this one.
 */
package app.databinding2;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public abstract class ProfileHeaderBindingBase extends ViewDataBinding {
  @Nullable
  public final RefreshLayoutBinding refreshLayout;

  @Nullable
  public final ToolbarBinding rxToolBar;

  public ProfileHeaderBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
      RefreshLayoutBinding refreshLayout, ToolbarBinding rxToolBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.refreshLayout = refreshLayout;
    setContainedBinding(this.refreshLayout);
    this.rxToolBar = rxToolBar;
    setContainedBinding(this.rxToolBar);
  }
}
