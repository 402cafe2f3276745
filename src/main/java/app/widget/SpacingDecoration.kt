/*
 * Gives each RecyclerView item half of each requested gap on every side, so neighbouring items end
 * up a full gap apart. It then paints each item's padded area in one colour, so the gaps look
 * filled.
 */
package app.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.view.View
import androidx.annotation.ColorInt
import androidx.recyclerview.widget.RecyclerView

/** Spaces items by the given dp (horizontal, vertical) and fills the gaps with a colour. */
class SpacingDecoration(context: Context, horizontalDp: Float, verticalDp: Float, @ColorInt color: Int) :
    RecyclerView.ItemDecoration() {
    private val density = context.resources.displayMetrics.density
    /**
     * Converts dp to pixels and halves the result, because both neighbours contribute a half. For
     * example, 8 dp at density 2 is 16 px, so each side gets 8 px and adjacent items sit 16 px
     * apart.
     */
    private val half = horizontalDp * density / 2
    private val halfV = verticalDp * density / 2
    private val paint = Paint().apply { this.color = color }

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        // toInt truncates the value, so 3 dp at density 1.5 gives 2.25 and becomes 2 px per side.
        outRect.set(half.toInt(), halfV.toInt(), half.toInt(), halfV.toInt())
    }

    override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        for (i in 0 until parent.childCount) {
            val child = parent.getChildAt(i)
            // Fills each child's bounds grown by the same halves as the offsets; item decorations'
            // onDraw paints beneath the items.
            c.drawRect(child.left - half, child.top - halfV, child.right + half, child.bottom + halfV, paint)
        }
    }
}
