// Stand-in for RecyclerViewDivider 3.x (not served): draws a divider after each item of a linear list,
// below it in a vertical list and beside it in a horizontal one.
package com.fondesa.recyclerviewdivider;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public class DividerDecoration extends BaseDividerItemDecoration {
    private final DividerBuilder options;
    private final Paint paint = new Paint();

    DividerDecoration(DividerBuilder options) {
        this.options = options;
        // Without color(), the color stays 0, so dividers are transparent; the library falls back
        // to the theme's list divider drawable.
        paint.setColor(options.color);
    }

    public static DividerBuilder builder(Context context) {
        return new DividerBuilder(context);
    }

    private boolean hasDivider(RecyclerView parent, View child, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(child);
        return position != RecyclerView.NO_POSITION && (options.showLastDivider || position < state.getItemCount() - 1);
    }

    private static boolean isHorizontal(RecyclerView parent) {
        RecyclerView.LayoutManager lm = parent.getLayoutManager();
        // A GridLayoutManager counts as a linear list here, so each item gets only one divider;
        // RecyclerViewDivider 3.x also draws dividers between grid columns.
        return lm instanceof LinearLayoutManager && ((LinearLayoutManager) lm).getOrientation() == RecyclerView.HORIZONTAL;
    }

    private static boolean isRtl(RecyclerView parent) {
        return parent.getLayoutDirection() == View.LAYOUT_DIRECTION_RTL;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        if (!hasDivider(parent, view, state)) return;
        if (!isHorizontal(parent)) outRect.bottom = options.size;
        else if (isRtl(parent)) outRect.left = options.size;
        else outRect.right = options.size;
    }

    @Override
    public void onDraw(Canvas canvas, RecyclerView parent, RecyclerView.State state) {
        boolean rtl = isRtl(parent);
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            if (!hasDivider(parent, child, state)) continue;
            float tx = child.getTranslationX(), ty = child.getTranslationY();
            if (!isHorizontal(parent)) {
                float top = child.getBottom() + ty;
                canvas.drawRect(child.getLeft() + tx + (rtl ? options.insetEnd : options.insetStart), top,
                        child.getRight() + tx - (rtl ? options.insetStart : options.insetEnd), top + options.size, paint);
            } else {
                float left = rtl ? child.getLeft() + tx - options.size : child.getRight() + tx;
                canvas.drawRect(left, child.getTop() + ty + options.insetStart, left + options.size,
                        child.getBottom() + ty - options.insetEnd, paint);
            }
        }
    }
}
