/*
 * Holds a chat layout's input field, message list and included toolbar binding as final fields
 * that a subclass constructor fills from its mapped view array.
 */
package app.databinding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.obnotro.vayaalite.views.widgets.MyEditText;

/**
 * This layout is a chat input with an included toolbar.
 */
public abstract class ChatInputBindingBase extends ViewDataBinding {
  @NonNull
  public final MyEditText editText;

  @NonNull
  public final RecyclerView messageList;

  @NonNull
  public final ToolbarBinding titleBar;

  public ChatInputBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
      MyEditText chatEdit, RecyclerView messageRecyclerView, ToolbarBinding rxToolBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.editText = chatEdit;
    this.messageList = messageRecyclerView;
    this.titleBar = rxToolBar;
    // Registering the include as a contained binding ties its rebind cycle to this one.
    setContainedBinding(this.titleBar);
  }
}
