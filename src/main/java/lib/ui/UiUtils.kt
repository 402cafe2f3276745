package lib.ui

import android.app.Activity
import com.blankj.utilcode.util.BarUtils
import com.blankj.utilcode.util.SizeUtils

/** Screen helpers: dp to px and a see-through status bar. */
object UiUtils {
    /**
     * Uses the current display density. For example, 10 dp at density 2 is 20 px.
     */
    fun dp2px(dp: Float): Int = SizeUtils.dp2px(dp)

    fun transparentStatusBar(activity: Activity) = BarUtils.transparentStatusBar(activity)
}
