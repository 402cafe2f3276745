/*
 * Exposes a user profile layout's avatar, two edit rows, photo list and six text views as public
 * final fields, plus the root view itself. A subclass maps the layout and passes the views by
 * position, and the constructor copies them into fields.
 */
package app.databinding2;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.makeramen.roundedimageview.RoundedImageView;

public abstract class UserProfileBindingBase extends ViewDataBinding {
  @NonNull
  public final RoundedImageView pictureImage;

  @NonNull
  public final LinearLayout rlEditMineText;

  @NonNull
  public final LinearLayout rlEditMineTextImage;

  @NonNull
  public final RecyclerView rvPhoto;

  @NonNull
  public final TextView selfName;

  @NonNull
  public final TextView selfPartyID;

  @NonNull
  public final TextView selfPartyMoney;

  @NonNull
  public final TextView selfPartyName;

  @NonNull
  public final TextView selfPartyRoom;

  @NonNull
  public final TextView selfPartyTeam;

  @NonNull
  public final View rootLayout;

  public UserProfileBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
      RoundedImageView pictureImage, LinearLayout rlEditMineText, LinearLayout rlEditMineTextImage,
      RecyclerView rvPhoto, TextView selfName, TextView selfPartyHeight, TextView selfPartyID,
      TextView selfPartyJob, TextView selfPartyMoney, TextView selfPartyName,
      TextView selfPartyRoom, TextView selfPartyTeam, ConstraintLayout selfToolBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.pictureImage = pictureImage;
    this.rlEditMineText = rlEditMineText;
    this.rlEditMineTextImage = rlEditMineTextImage;
    // Fields are filled by name, so the subclass must pass each view at its matching parameter
    // position.
    this.rvPhoto = rvPhoto;
    this.selfName = selfName;
    this.selfPartyID = selfPartyID;
    this.selfPartyMoney = selfPartyMoney;
    this.selfPartyName = selfPartyName;
    this.selfPartyRoom = selfPartyRoom;
    this.selfPartyTeam = selfPartyTeam;
    // rootLayout is the root passed to super, not one of the mapped child views.
    this.rootLayout = _root;
  }
}
