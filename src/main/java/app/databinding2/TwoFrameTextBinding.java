package app.databinding2;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

/**
 * Binding for a layout with two text views, each paired with a frame.
 */
public abstract class TwoFrameTextBinding extends ViewDataBinding {

  public final TextView leftText;

  public final TextView rightText;

  public final FrameLayout leftFrame;

  public final FrameLayout rightFrame;

  public TwoFrameTextBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout constraintFrameRoot, TextView leftText,
      TextView rightText, FrameLayout leftFrame, FrameLayout rightFrame) {
    // The constraint root argument is accepted but not kept in a field.
    super(_bindingComponent, _root, _localFieldCount);
    this.leftText = leftText;
    this.rightText = rightText;
    this.leftFrame = leftFrame;
    this.rightFrame = rightFrame;
  }
}
