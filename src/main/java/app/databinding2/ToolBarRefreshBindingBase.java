/*
 * Holds an included refresh layout binding and an included toolbar binding as non-null final
 * fields. Each is registered as a contained binding right after assignment so both rebind along
 * with this one.
 */
package app.databinding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ToolBarRefreshBindingBase extends ViewDataBinding {
  @NonNull
  public final RefreshLayoutBinding refreshLayout;

  @NonNull
  public final ToolbarBinding toolBar;

  public ToolBarRefreshBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
      RefreshLayoutBinding refreshLayout, ToolbarBinding rxToolBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.refreshLayout = refreshLayout;
    setContainedBinding(this.refreshLayout);
    // The rxToolBar parameter fills toolBar.
    this.toolBar = rxToolBar;
    setContainedBinding(this.toolBar);
  }
}
