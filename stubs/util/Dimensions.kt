// Stand-in for Moloco's dp conversion.
package util

import android.content.Context

fun Context.toPx(dp: Float): Float = dp * resources.displayMetrics.density
