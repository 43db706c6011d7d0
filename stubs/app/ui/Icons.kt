// Stand-in for the ad SDK's image helper: preset backgrounds by name and base64 image decoding.
package app.ui

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.util.Base64

object Icons {

    // Base64-encoded images by preset name; the SDK's own presets are not known here.
    @JvmField
    val presets: Map<String, String> = emptyMap()

    @JvmStatic
    fun decode(encoded: String?): Bitmap? {
        if (encoded.isNullOrEmpty()) return null
        val bytes = try {
            Base64.decode(encoded, Base64.DEFAULT)
        } catch (e: IllegalArgumentException) {
            return null
        }
        return BitmapFactory.decodeByteArray(bytes, 0, bytes.size)
    }
}
