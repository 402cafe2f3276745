/*
 * Abstract binding for a screen with an included toolbar binding, an EditText and a TextView, each
 * kept by the constructor in a final field.
 */
package app.databinding2;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class EditTextToolbarBinding extends ViewDataBinding {

  public final ToolbarBinding toolbarInclude;

  public final EditText inputField;

  public final TextView hintText;

  public EditTextToolbarBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText inputField, ToolbarBinding toolbarInclude, TextView hintText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.toolbarInclude = toolbarInclude;
    // Links the toolbar as a contained binding so that its rebinds route through this one.
    setContainedBinding(this.toolbarInclude);
    this.inputField = inputField;
    this.hintText = hintText;
  }
}
