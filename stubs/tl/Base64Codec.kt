// Stand-in for the ad SDK's helper bag; dpToPx converts dp to whole pixels.
package tl

import android.content.Context
import kotlin.math.roundToInt

object Base64Codec {

    @JvmStatic
    fun dpToPx(context: Context, dp: Float): Int = (dp * context.resources.displayMetrics.density).roundToInt()
}
