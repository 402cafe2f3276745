/*
 * Abstract binding for the toolbar layout that other bindings in this package include. It keeps
 * the avatar ImageView, the Toolbar and two TextViews, while the avatarFrame argument is not kept.
 */
package app.databinding2;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

public abstract class ToolbarBinding extends ViewDataBinding {

  public final ImageView avatar;

  public final Toolbar toolbarView;

  public final TextView tvTitle;

  public final TextView subtitleText;

  public ToolbarBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView avatar, Toolbar toolbarView, TextView titleText, TextView subtitleText,
      FrameLayout avatarFrame) {
    super(_bindingComponent, _root, _localFieldCount);
    this.avatar = avatar;
    this.toolbarView = toolbarView;
    // tvTitle takes the titleText argument.
    this.tvTitle = titleText;
    this.subtitleText = subtitleText;
  }
}
