package app.databinding2;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/**
 * This layout includes both a toolbar and a refresh layout. Each is registered as a contained
 * binding so that rebinds propagate.
 */
public abstract class ToolBarRefreshBindingBase extends ViewDataBinding {
  @Nullable
  public final RefreshLayoutBinding refreshLayout;

  @Nullable
  public final ToolbarBinding rxToolBar;

  public ToolBarRefreshBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
      RefreshLayoutBinding refreshLayout, ToolbarBinding rxToolBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.refreshLayout = refreshLayout;
    // Each include must be registered on its own. A missed one would not schedule this parent's
    // rebind.
    setContainedBinding(this.refreshLayout);
    this.rxToolBar = rxToolBar;
    setContainedBinding(this.rxToolBar);
  }
}
