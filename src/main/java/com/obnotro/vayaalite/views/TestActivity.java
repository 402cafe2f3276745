/*
 * A screen whose localContainer can be dragged with a finger. The activity registers itself as the
 * container's touch listener. A down event records the raw screen position. Each move shifts the
 * container by the change since the last recorded position, using layout() directly. An up event
 * turns the final left and top into RelativeLayout margins.
 */
package com.obnotro.vayaalite.views;

import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.widget.RelativeLayout;

import app.common.core.base.BaseActivity;
import app.common.core.databinding.TestBinding;

import com.obnotro.vayaalite.R;

import kotlin.jvm.internal.Intrinsics;

public final class TestActivity extends BaseActivity<TestBinding> implements View.OnTouchListener {

  /**
   * Raw screen coordinates of the last handled touch point. They are set on down and after every
   * move, and the next move reads them to compute the delta.
   */
  public int lastTouchX;
  public int lastTouchY;

  @Override
  public int getLayoutId() {
    return R.layout.activity_test;
  }

  @Override public void initView(Bundle savedInstanceState) { getBinding().localContainer.setOnTouchListener(this); }

  // Moves the local container along with the finger.
  @Override public boolean onTouch(View v, MotionEvent event) {
    if (v == null) {
      Intrinsics.checkNotNullParameter(v, "v");
      throw null;
    }
    if (event == null) {
      Intrinsics.checkNotNullParameter(event, "event");
      throw null;
    }
    // Only touches on localContainer move anything, but every touch is still consumed by the
    // return below.
    if (v.getId() == R.id.localContainer) {
      switch (event.getAction()) {
        case MotionEvent.ACTION_DOWN:
          this.lastTouchX = (int)event.getRawX();
          this.lastTouchY = (int)event.getRawY();
          break;
        case MotionEvent.ACTION_UP:
          // The dragged position is kept as margins, so a later layout pass leaves it in place.
          RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
          params.setMargins(v.getLeft(), v.getTop(), 0, 0);
          v.setLayoutParams(params);
          break;
        case MotionEvent.ACTION_MOVE:
          // Raw coordinates are used because the view itself moves, which would shift its local
          // coordinates under the finger. Example: last (100,200) and now (130,190) give dx=30 and
          // dy=-10, so the container moves 30 px right and 10 px up.
          int touchX = (int)event.getRawX();
          int touchY = (int)event.getRawY();
          int dx = touchX - this.lastTouchX;
          int dy = touchY - this.lastTouchY;
          RelativeLayout container = this.getBinding().localContainer;
          Intrinsics.checkNotNullExpressionValue(container, "binding.localContainer");
          int left = container.getLeft();
          container = this.getBinding().localContainer;
          Intrinsics.checkNotNullExpressionValue(container, "binding.localContainer");
          int right = container.getRight();
          container = this.getBinding().localContainer;
          Intrinsics.checkNotNullExpressionValue(container, "binding.localContainer");
          int top = container.getTop();
          container = this.getBinding().localContainer;
          Intrinsics.checkNotNullExpressionValue(container, "binding.localContainer");
          int bottom = container.getBottom();
          // layout() moves the view at once without touching its LayoutParams, and the size stays
          // right-left by bottom-top; a later layout pass would undo this move, which is why
          // ACTION_UP stores margins.
          this.getBinding().localContainer.layout(left + dx, top + dy, right + dx, bottom + dy);
          this.lastTouchX = (int) event.getRawX();
          this.lastTouchY = (int) event.getRawY();
          break;
      }
    }

    // Returning true claims the gesture, so the move and up events keep arriving here.
    return true;
  }
}
