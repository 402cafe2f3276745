/*
 * Abstract binding that keeps two of its three ImageViews and three of its four TextViews as final
 * fields. Fields are filled by parameter rather than by name: for instance, ivBagr takes
 * iconImageView and tvCoins takes timeText2.
 */
package app.databinding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class FiveTextImageBinding extends ViewDataBinding {

  public final ImageView ivBagr;

  public final TextView tvCoins;

  public final ImageView imageTwo;

  public final TextView tvTips;

  public final TextView tvName;

  public FiveTextImageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView backImageView, ImageView iconImageView, ImageView inviteImageView,
      TextView timeTextView, TextView timeText2, TextView timeText3, TextView usernameTextView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivBagr = iconImageView;
    this.tvCoins = timeText2;
    this.imageTwo = inviteImageView;
    this.tvTips = timeText3;
    this.tvName = usernameTextView;
  }
}
