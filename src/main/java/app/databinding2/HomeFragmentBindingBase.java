/*
 * Exposes a home screen layout's app bar, toolbar, profile text views, rating bar, list and media
 * views, plus an included bottom menu binding, as public final fields. A subclass maps the layout
 * and passes every view positionally to this constructor, which copies them into fields. Because
 * several parameter names do not match their fields, the field a view ends up in is decided by
 * position alone.
 */
package app.databinding2;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.makeramen.roundedimageview.RoundedImageView;
import com.obnotro.vayaalite.views.widgets.GenderView;
import com.obnotro.vayaalite.views.widgets.RatingBar;
import com.obnotro.vayaalite.views.widgets.StatusBarViewPlaceHolder;
import com.zhpan.bannerview.BannerViewPager;
import com.zhpan.indicator.IndicatorView;

public abstract class HomeFragmentBindingBase extends ViewDataBinding {
  @NonNull
  public final AppBarLayout vAppbar;

  @NonNull
  public final IndicatorView vIndicator;

  @NonNull
  public final LinearLayout lvRatings;

  @NonNull
  public final LinearLayout layoutMessage;

  @NonNull
  public final LinearLayout lvVideoView;

  @NonNull
  public final RatingBar ratingBar;

  @NonNull
  public final RecyclerView vInformation;

  @NonNull
  public final StatusBarViewPlaceHolder vTitle;

  @NonNull
  public final Toolbar vToolbar;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvCoins;

  @NonNull
  public final TextView vState;

  @NonNull
  public final TextView tvCountry;

  @NonNull
  public final TextView tvAbout;

  @NonNull
  public final GenderView vAge;

  @NonNull
  public final TextView tvGifts;

  @NonNull
  public final TextView tvFansCount;

  @NonNull
  public final TextView tvRatings;

  @NonNull
  public final TextView tvAboutMe;

  /**
   * This is an included layout's binding, not a plain view.
   */
  @NonNull
  public final BottomMenuBinding bottomMenu;

  @NonNull
  public final RoundedImageView ivVideo;

  @NonNull
  public final ImageView ivTool;

  public HomeFragmentBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarLayout appBar, BannerViewPager banner, BottomMenuBinding bottomMenu,
      IndicatorView bannerIndicator, RoundedImageView followIcon, ImageView imgVoiceCall,
      RoundedImageView imgVideoCall, LinearLayout layoutFollow, FrameLayout layoutMatch,
      LinearLayout layoutMessage, LinearLayout layoutVideoCall, NestedScrollView nestedScrollView,
      RatingBar ratingbar, RecyclerView recyclerView, StatusBarViewPlaceHolder statusBarView,
      Toolbar toolbar, TextView textOne, TextView txtAge2, TextView txtAge3, TextView txtAge4,
      TextView txtAge5, TextView txtAge6, GenderView txtAge, TextView tvEditProfileBtn,
      TextView txtAge7, TextView txtAge8, TextView txtContent) {
    super(_bindingComponent, _root, _localFieldCount);
    this.vAppbar = appBar;
    this.bottomMenu = bottomMenu;
    // Registering the include as a contained binding ties its rebind cycle to this one; it comes
    // right after the assignment because it reads the field.
    setContainedBinding(this.bottomMenu);
    this.vIndicator = bannerIndicator;
    // imgVoiceCall becomes ivTool, and imgVideoCall becomes ivVideo.
    this.ivTool = imgVoiceCall;
    this.ivVideo = imgVideoCall;
    // layoutFollow is stored as lvRatings and layoutVideoCall as lvVideoView.
    this.lvRatings = layoutFollow;
    this.layoutMessage = layoutMessage;
    this.lvVideoView = layoutVideoCall;
    this.ratingBar = ratingbar;
    this.vInformation = recyclerView;
    this.vTitle = statusBarView;
    this.vToolbar = toolbar;
    // The TextView parameters map by position: textOne to tvName, txtAge2 to tvCoins, txtAge3 to
    // vState, txtAge4 to tvCountry and txtAge6 to tvAbout.
    this.tvName = textOne;
    this.tvCoins = txtAge2;
    this.vState = txtAge3;
    this.tvCountry = txtAge4;
    this.tvAbout = txtAge6;
    // txtAge is a GenderView, not a TextView, and fills vAge.
    this.vAge = txtAge;
    // tvEditProfileBtn fills tvGifts, while txtAge7 and txtAge8 fill tvFansCount and tvRatings.
    this.tvGifts = tvEditProfileBtn;
    this.tvFansCount = txtAge7;
    this.tvRatings = txtAge8;
    this.tvAboutMe = txtContent;
  }
}
