// Stand-in for the ad SDK's image load coroutine: loads the URL, then hands the bitmap to the callback.
package gl

import java.net.URL
import ke.CacheStore
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import si.ImageLoadCallback

class ImageLoadBlock(
    private val loader: CacheStore,
    private val callback: ImageLoadCallback,
    private val url: URL,
    completion: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        callback.onLoaded(loader.load(url))
    }
}
