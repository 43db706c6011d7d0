// Stand-in for the ad SDK's resource helper: an image URL, or null when it can't be parsed.
package yb

import java.net.MalformedURLException
import java.net.URL

object ResourceResolver {

    @JvmStatic
    fun parseImageUrl(url: String?): URL? = try {
        URL(url)
    } catch (e: MalformedURLException) {
        null
    }
}
