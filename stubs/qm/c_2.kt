// Stand-in for the HTTP response a media download saves: its body, read off the caller's thread.
package qm

import java.net.URL
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class c_2(val url: URL) {
    suspend fun body(): ByteArray = withContext(Dispatchers.IO) { url.readBytes() }
}
