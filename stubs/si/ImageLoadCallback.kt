// Stand-in for the ad SDK's image load callback: applies a loaded bitmap on the main thread.
package si

import android.graphics.Bitmap
import android.os.Handler
import android.os.Looper
import android.view.View
import m3.BorderStyle
import ml.ScaleMode
import ui.background.BackgroundRenderer

class ImageLoadCallback(
    private val renderer: BackgroundRenderer,
    private val view: View,
    private val isBlurLayer: Boolean,
    private val scaleMode: ScaleMode?,
    private val cornerRadiusDp: Int?,
    private val badgeStyle: BorderStyle?
) {

    fun onLoaded(bitmap: Bitmap?) {
        Handler(Looper.getMainLooper()).post {
            renderer.applyBitmap(view, isBlurLayer, bitmap, scaleMode, cornerRadiusDp, badgeStyle)
        }
    }
}
