/*
 * Abstract binding whose only view is a VideoView, which the constructor keeps in a public final
 * field.
 */
package app.databinding2;

import android.view.View;
import android.widget.VideoView;

import androidx.databinding.ViewDataBinding;

public abstract class VideoBinding extends ViewDataBinding {

  public final VideoView videoView;

  public VideoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      VideoView videoView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.videoView = videoView;
  }
}
