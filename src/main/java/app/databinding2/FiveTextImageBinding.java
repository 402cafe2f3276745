package app.databinding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

/**
 * Binding exposing two images and three texts from a seven-view layout.
 */
public abstract class FiveTextImageBinding extends ViewDataBinding {

  public final ImageView imageOne;

  public final TextView textOne;

  public final ImageView imageTwo;

  public final TextView textTwo;

  public final TextView textThree;

  public FiveTextImageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView backImageView, ImageView iconImageView, ImageView inviteImageView,
      TextView timeTextView, TextView timeText2, TextView timeText3, TextView usernameTextView) {
    // backImageView and timeTextView are accepted but not kept; the other arguments are stored
    // under different field names.
    super(_bindingComponent, _root, _localFieldCount);
    this.imageOne = iconImageView;
    this.textOne = timeText2;
    this.imageTwo = inviteImageView;
    this.textTwo = timeText3;
    this.textThree = usernameTextView;
  }
}
