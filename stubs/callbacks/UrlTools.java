/* Stand-in for an ad SDK's URL helpers (the SDK is not served). */
package callbacks;

import android.net.Uri;

public final class UrlTools {

    private UrlTools() {
    }

    /** The URL without surrounding blanks; null stays null. */
    public static String normalizeUrl(String url) {
        return url == null ? null : url.trim();
    }

    /** The URL as a Uri, or null when it has no scheme. */
    public static Uri parseUri(String url) {
        Uri uri = Uri.parse(url.trim());
        return uri.getScheme() == null ? null : uri;
    }
}
