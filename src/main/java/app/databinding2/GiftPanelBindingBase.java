/*
 * Exposes the views of a gift and control panel layout as public final fields. A subclass maps the
 * layout and hands every view to this constructor in one fixed parameter order. The constructor
 * only copies them into fields, so which field gets which view depends entirely on parameter
 * position.
 */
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

public abstract class GiftPanelBindingBase extends ViewDataBinding {
  @NonNull
  public final GiftLayout giftView;

  @NonNull
  public final ImageView backButton;

  @NonNull
  public final ImageView followButton;

  @NonNull
  public final ImageView shareButton;

  @NonNull
  public final ImageView giftButton;

  @NonNull
  public final ImageView settingButton;

  @NonNull
  public final ImageView chatButton;

  @NonNull
  public final ImageView moreButton;

  @NonNull
  public final CustomViews customViews;

  @NonNull
  public final RelativeLayout lvSetting;

  @NonNull
  public final LinearLayout rootPanel;

  @NonNull
  public final RecyclerView giftList;

  @NonNull
  public final RelativeLayout mremoteContainer;

  @NonNull
  public final Switch switchOnlineTime;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final EmoticonsVideoView viewReplay;

  /**
   * Parameters follow the slot order the subclass passes. The two text views must be given in that
   * order so that tvTime receives the right one.
   */
  public GiftPanelBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
      GiftLayout XGiftLayout, ImageView backImage, ImageView followedImage, ImageView fullscreenImage,
      ImageView giftImage, ImageView imgGift, ImageView imgMsg, ImageView imgSmile,
      CustomViews nsQulity, RelativeLayout panelBottomLayout, LinearLayout panelRoot,
      RecyclerView rvGift, RelativeLayout rxInput, Switch sharedImage, TextView textTitle,
      TextView textView, EmoticonsVideoView videoFullscreenPlayer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.giftView = XGiftLayout;
    this.backButton = backImage;
    this.followButton = followedImage;
    // Parameter names and field names differ here and below: fullscreenImage fills shareButton,
    // imgGift fills settingButton and imgMsg fills chatButton, so match callers by position rather
    // than by name.
    this.shareButton = fullscreenImage;
    this.giftButton = giftImage;
    this.settingButton = imgGift;
    this.chatButton = imgMsg;
    this.moreButton = imgSmile;
    this.customViews = nsQulity;
    this.lvSetting = panelBottomLayout;
    // panelRoot is a LinearLayout child, distinct from the RelativeLayout root that the subclass
    // keeps as mboundView0.
    this.rootPanel = panelRoot;
    this.giftList = rvGift;
    // rxInput, a RelativeLayout, becomes mremoteContainer.
    this.mremoteContainer = rxInput;
    // The Switch parameter is named sharedImage but is the view stored as switchOnlineTime.
    this.switchOnlineTime = sharedImage;
    this.tvTime = textView;
    this.viewReplay = videoFullscreenPlayer;
  }
}
