/*
 * Abstract binding holding two TextViews, two FrameLayouts and a ConstraintLayout. The frames are
 * stored in plain View fields, so code using btnFacebook and btnGoogle sees only View methods;
 * btnVisitor and tvClause take the left and right texts.
 */
package app.databinding2;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class TwoFrameTextBinding extends ViewDataBinding {

  public final TextView btnVisitor;

  public final TextView tvClause;

  public final View btnFacebook;

  public final View btnGoogle;

  public final ConstraintLayout j;

  public TwoFrameTextBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout constraintFrameRoot, TextView leftText,
      TextView rightText, FrameLayout leftFrame, FrameLayout rightFrame) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnVisitor = leftText;
    this.tvClause = rightText;
    this.btnFacebook = leftFrame;
    this.btnGoogle = rightFrame;
    this.j = constraintFrameRoot;
  }
}
