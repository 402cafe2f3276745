/*
 * Abstract binding for a profile layout with texts, a rounded avatar, icons, containers, a rating
 * bar, a scroll view and an edit field. The constructor receives twenty-two views and stores
 * eighteen of them. Fields are filled by parameter, not by position, so several fields take a
 * parameter with a different name; agoText, callText, onlineContainer and timeView are not kept.
 */
package app.databinding2;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.makeramen.roundedimageview.RoundedImageView;
import com.obnotro.vayaalite.views.widgets.RatingBar;

public abstract class ProfileBinding extends ViewDataBinding {

  public final TextView titleText;

  public final TextView nameText;

  public final TextView ageText;

  public final RoundedImageView avatarImage;

  public final TextView cityText;

  public final ImageView iconOne;

  public final TextView heightText;

  public final TextView weightText;

  public final ImageView iconTwo;

  public final TextView summaryText;

  public final LinearLayout containerOne;

  public final LinearLayout containerTwo;

  public final TextView priceText;

  public final RatingBar ratingBar;

  public final TextView countText;

  public final TextView timeText;

  public final ScrollView scrollView;

  public final EditText searchInput;

  public ProfileBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView agoText, TextView callText, EditText commentsEdit, RoundedImageView avatarImage,
      ImageView backImage, ImageView contactImage, LinearLayout editContainer,
      LinearLayout infoContainer, LinearLayout onlineContainer, RatingBar ratingBar,
      ScrollView scrollView, TextView timeView, TextView titleText, TextView nameText,
      TextView ageText, TextView cityText, TextView heightText, TextView weightText,
      TextView summaryText, TextView priceText, TextView countText, TextView timeText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleText = titleText;
    this.nameText = nameText;
    this.ageText = ageText;
    this.avatarImage = avatarImage;
    this.cityText = cityText;
    // iconOne takes the backImage argument, and iconTwo below takes contactImage.
    this.iconOne = backImage;
    this.heightText = heightText;
    this.weightText = weightText;
    this.iconTwo = contactImage;
    this.summaryText = summaryText;
    // containerOne takes editContainer and containerTwo takes infoContainer.
    this.containerOne = editContainer;
    this.containerTwo = infoContainer;
    this.priceText = priceText;
    this.ratingBar = ratingBar;
    this.countText = countText;
    this.timeText = timeText;
    this.scrollView = scrollView;
    // searchInput holds the EditText passed in as commentsEdit.
    this.searchInput = commentsEdit;
  }
}
