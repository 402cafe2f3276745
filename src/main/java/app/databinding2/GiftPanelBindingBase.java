package app.databinding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.obnotro.vayaalite.views.widgets.CustomViews;
import com.obnotro.vayaalite.views.widgets.EmoticonsVideoView;
import com.obnotro.vayaalite.views.widgets.GiftLayout;

/**
 * Holds the views of the gift panel. It declares no variables or included bindings.
 */
public abstract class GiftPanelBindingBase extends ViewDataBinding {
  @NonNull
  public final GiftLayout XGiftLayout;

  @NonNull
  public final ImageView backImage;

  @NonNull
  public final ImageView followedImage;

  @NonNull
  public final ImageView fullscreenImage;

  @NonNull
  public final ImageView giftImage;

  @NonNull
  public final ImageView imgGift;

  @NonNull
  public final ImageView imgMsg;

  @NonNull
  public final ImageView imgSmile;

  @NonNull
  public final CustomViews nsQulity;

  @NonNull
  public final RelativeLayout panelBottomLayout;

  @NonNull
  public final LinearLayout panelRoot;

  @NonNull
  public final RecyclerView rvGift;

  @NonNull
  public final RelativeLayout rxInput;

  @NonNull
  public final Switch sharedImage;

  @NonNull
  public final TextView textView;

  @NonNull
  public final EmoticonsVideoView videoFullscreenPlayer;

  /**
   * Parameters follow the slot order the subclass passes. The two text views must be given in that
   * order so that textView receives the right one.
   */
  public GiftPanelBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
      GiftLayout XGiftLayout, ImageView backImage, ImageView followedImage, ImageView fullscreenImage,
      ImageView giftImage, ImageView imgGift, ImageView imgMsg, ImageView imgSmile,
      CustomViews nsQulity, RelativeLayout panelBottomLayout, LinearLayout panelRoot,
      RecyclerView rvGift, RelativeLayout rxInput, Switch sharedImage, TextView textTitle,
      TextView textView, EmoticonsVideoView videoFullscreenPlayer) {
    // A local field count of 0 means no observable fields. The invalidate bit is then 0x1.
    super(_bindingComponent, _root, _localFieldCount);
    this.XGiftLayout = XGiftLayout;
    this.backImage = backImage;
    this.followedImage = followedImage;
    this.fullscreenImage = fullscreenImage;
    this.giftImage = giftImage;
    this.imgGift = imgGift;
    this.imgMsg = imgMsg;
    this.imgSmile = imgSmile;
    this.nsQulity = nsQulity;
    this.panelBottomLayout = panelBottomLayout;
    this.panelRoot = panelRoot;
    this.rvGift = rvGift;
    this.rxInput = rxInput;
    this.sharedImage = sharedImage;
    this.textView = textView;
    this.videoFullscreenPlayer = videoFullscreenPlayer;
  }
}
