package app.databinding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.obnotro.vayaalite.views.widgets.MyEditText;

/**
 * This layout is a chat input with an included toolbar. The toolbar binding is nullable because it
 * comes from an include.
 */
public abstract class ChatInputBindingBase extends ViewDataBinding {
  @NonNull
  public final MyEditText chatEdit;

  @NonNull
  public final RecyclerView messageRecyclerView;

  @Nullable
  public final ToolbarBinding rxToolBar;

  public ChatInputBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
      MyEditText chatEdit, RecyclerView messageRecyclerView, ToolbarBinding rxToolBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.chatEdit = chatEdit;
    this.messageRecyclerView = messageRecyclerView;
    this.rxToolBar = rxToolBar;
    // Registering it here makes toolbar changes schedule a rebind of this parent.
    setContainedBinding(this.rxToolBar);
  }
}
