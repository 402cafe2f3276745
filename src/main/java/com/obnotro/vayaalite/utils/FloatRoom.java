/*
 * A RelativeLayout that inflates R.layout.viewdrag into itself and gives its content press
 * feedback. The touch listener scales the whole view to 90% when a touch starts and back to full
 * size when it ends, each over 100 ms. Whenever the view is attached to a window or its
 * configuration changes, it posts a FloatRoomRunnable that holds this view to the view's own
 * queue.
 */
package com.obnotro.vayaalite.utils;

import android.content.res.Configuration;
import android.view.MotionEvent;
import android.view.View;
import android.widget.RelativeLayout;

import app.common.core.util.FloatRoomRunnable;
import com.blankj.utilcode.util.TouchUtils;

import com.obnotro.vayaalite.App;
import com.obnotro.vayaalite.R;

import kotlin.jvm.internal.Intrinsics;

public final class FloatRoom extends RelativeLayout {

  public FloatRoom() {
    // The application context is used, so constructing this view needs no Activity.
    super(App.getAppContext());
    inflate(this.getContext(), R.layout.viewdrag, this);
    this.setOnTouchListener(new TouchUtils.OnTouchUtilsListener() {
      public int downX;
      public int downY;
      public int lastX;
      public int lastY;
      public int tapCount;

      @Override public boolean onDown(View view, int x, int y, MotionEvent event) { animatePress(view, true); return true; }
      @Override public boolean onMove(View view, int direction, int x, int y, int dx, int dy, int totalX, int totalY, MotionEvent event) { return true; }
      @Override public boolean onStop(View view, int direction, int x, int y, int totalX, int totalY, int vx, int vy, MotionEvent event) { animatePress(view, false); return true; }

      // Shrinks the view slightly while it is pressed.
      public final void animatePress(View view, boolean isDown) {
        // onStop always passes false, so release animates back to 1.0 from whatever scale the
        // press animation had reached.
        float scale = isDown ? 0.9F : 1.0F;
        view.animate().scaleX(scale).scaleY(scale).setDuration(100L).start();
      }
    });
  }

  public static final void checkRoom(FloatRoom room) {
    if (room == null) {
      throw null;
    }
  }

  @Override public void onAttachedToWindow() {
    super.onAttachedToWindow();
    // Posting runs the runnable later on the UI thread, after onAttachedToWindow has returned,
    // rather than in the middle of attaching.
    this.post(new FloatRoomRunnable(this));
  }

  @Override public void onConfigurationChanged(Configuration newConfig) {
    if (newConfig != null) {
      super.onConfigurationChanged(newConfig);
      // The runnable is queued again after each configuration change, such as a rotation, so it
      // runs under the new configuration.
      this.post(new FloatRoomRunnable(this));
    } else {
      Intrinsics.checkNotNullParameter(newConfig, "newConfig");
      throw null;
    }
  }

  @Override public void onDetachedFromWindow() {
    super.onDetachedFromWindow();
  }

  static {
    new FloatRoom();
  }
}
