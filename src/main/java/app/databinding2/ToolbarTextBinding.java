/*
 * Abstract binding pairing an included RefreshLayoutBinding, registered as a contained binding,
 * with a TextView; the constructor keeps both in final fields.
 */
package app.databinding2;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class ToolbarTextBinding extends ViewDataBinding {

  public final RefreshLayoutBinding toolbarInclude;

  public final TextView titleText;

  public ToolbarTextBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RefreshLayoutBinding toolbarInclude, TextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.toolbarInclude = toolbarInclude;
    setContainedBinding(this.toolbarInclude);
    this.titleText = titleText;
  }
}
