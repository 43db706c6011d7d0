// Stand-in for the ad SDK's image cache: loads and decodes an image off the main thread, once per URL.
package ke

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import java.io.IOException
import java.net.URL
import java.util.concurrent.ConcurrentHashMap
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class CacheStore(@JvmField val scope: CoroutineScope) {

    private val bitmaps = ConcurrentHashMap<String, Bitmap>()

    suspend fun load(url: URL): Bitmap? = bitmaps[url.toString()] ?: withContext(Dispatchers.IO) {
        try {
            url.openStream().use { BitmapFactory.decodeStream(it) }
        } catch (e: IOException) {
            null
        }
    }?.also { bitmaps[url.toString()] = it }
}
