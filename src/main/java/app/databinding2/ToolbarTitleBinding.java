/*
 * Abstract binding pairing an included ToolbarBinding with a title TextView; the constructor
 * registers the toolbar as a contained binding so its rebinds go through this one.
 */
package app.databinding2;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class ToolbarTitleBinding extends ViewDataBinding {

  public final ToolbarBinding toolbar;

  public final TextView title;

  public ToolbarTitleBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ToolbarBinding toolbar, TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.toolbar = toolbar;
    setContainedBinding(this.toolbar);
    this.title = title;
  }
}
