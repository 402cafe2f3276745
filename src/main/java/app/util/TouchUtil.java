package app.util;

import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;

/** Whether a touch falls outside a view, for closing the keyboard. */
public final class TouchUtil {
    private TouchUtil() {
    }

    /** True when the focused view is an input and the touch is outside it. */
    public static boolean shouldHideInput(View view, MotionEvent event) {
        return view instanceof EditText && isOutsideView(view, event);
    }

    public static boolean isOutsideView(View view, MotionEvent event) {
        int[] location = new int[2];
        view.getLocationOnScreen(location);
        float x = event.getRawX(), y = event.getRawY();
        // Raw coordinates are screen-relative like getLocationOnScreen, so the two compare
        // directly; a touch exactly on an edge counts as inside.
        return x < location[0] || x > location[0] + view.getWidth() || y < location[1] || y > location[1] + view.getHeight();
    }
}
