/*
 * Holds a search bar's edit field, a name text view and an included toolbar binding. The toolbar
 * is nullable and is registered as a contained binding so it joins this binding's rebind cycle.
 */
package app.databinding2;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public abstract class SearchBarBindingBase extends ViewDataBinding {
  @NonNull
  public final EditText edtTitle;

  @Nullable
  public final ToolbarBinding rxToolBar;

  @NonNull
  public final TextView txtName;

  public SearchBarBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
      EditText edtTitle, ToolbarBinding rxToolBar, TextView txtName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.edtTitle = edtTitle;
    this.rxToolBar = rxToolBar;
    setContainedBinding(this.rxToolBar);
    this.txtName = txtName;
  }
}
