// Stand-in for the ad SDK's dp conversion: dpToPx converts dp to whole pixels.
package tl

import android.content.Context
import kotlin.math.roundToInt

object DpConverter {

    @JvmStatic
    fun dpToPx(context: Context, dp: Float): Int = (dp * context.resources.displayMetrics.density).roundToInt()
}
