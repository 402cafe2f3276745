package app.databinding2;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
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

/**
 * Holds the views of the home screen layout and the included bottom menu binding. Subclasses pick
 * each view out of the mapped bindings array and pass it in by position.
 */
public abstract class HomeFragmentBindingBase extends ViewDataBinding {
  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final IndicatorView bannerIndicator;

  @NonNull
  public final LinearLayout layoutFollow;

  @NonNull
  public final LinearLayout layoutMessage;

  @NonNull
  public final LinearLayout layoutVideoCall;

  @NonNull
  public final RatingBar ratingbar;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final StatusBarViewPlaceHolder statusBarView;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView textOne;

  @NonNull
  public final TextView txtAge2;

  @NonNull
  public final TextView txtAge3;

  @NonNull
  public final TextView txtAge4;

  @NonNull
  public final TextView txtAge6;

  @NonNull
  public final GenderView txtAge;

  @NonNull
  public final TextView tvEditProfileBtn;

  @NonNull
  public final TextView txtAge7;

  @NonNull
  public final TextView txtAge8;

  @NonNull
  public final TextView txtContent;

  /**
   * This is nullable because it is an included layout's binding, not a plain view. Subclasses that
   * use it assume it is present.
   */
  @Nullable
  public final BottomMenuBinding bottomMenu;

  @NonNull
  public final RoundedImageView imgVideoCall;

  @NonNull
  public final ImageView imgVoiceCall;

  public HomeFragmentBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarLayout appBar, BannerViewPager banner, BottomMenuBinding bottomMenu,
      IndicatorView bannerIndicator, RoundedImageView followIcon, ImageView imgVoiceCall,
      RoundedImageView imgVideoCall, LinearLayout layoutFollow, FrameLayout layoutMatch,
      LinearLayout layoutMessage, LinearLayout layoutVideoCall, NestedScrollView nestedScrollView,
      RatingBar ratingbar, RecyclerView recyclerView, StatusBarViewPlaceHolder statusBarView,
      Toolbar toolbar, TextView textOne, TextView txtAge2, TextView txtAge3, TextView txtAge4,
      TextView txtAge5, TextView txtAge6, GenderView txtAge, TextView tvEditProfileBtn,
      TextView txtAge7, TextView txtAge8, TextView txtContent) {
    // The local field count goes to the base binding so it can size its observer slots before any
    // child is registered.
    super(_bindingComponent, _root, _localFieldCount);
    this.appBar = appBar;
    this.bottomMenu = bottomMenu;
    // Registering the included binding makes this binding its parent, so rebind requests from the
    // menu go through this one. It must run after the field is set.
    setContainedBinding(this.bottomMenu);
    this.bannerIndicator = bannerIndicator;
    this.imgVoiceCall = imgVoiceCall;
    this.imgVideoCall = imgVideoCall;
    this.layoutFollow = layoutFollow;
    this.layoutMessage = layoutMessage;
    this.layoutVideoCall = layoutVideoCall;
    this.ratingbar = ratingbar;
    this.recyclerView = recyclerView;
    this.statusBarView = statusBarView;
    this.toolbar = toolbar;
    this.textOne = textOne;
    this.txtAge2 = txtAge2;
    this.txtAge3 = txtAge3;
    this.txtAge4 = txtAge4;
    this.txtAge6 = txtAge6;
    this.txtAge = txtAge;
    this.tvEditProfileBtn = tvEditProfileBtn;
    this.txtAge7 = txtAge7;
    this.txtAge8 = txtAge8;
    this.txtContent = txtContent;
  }
}
