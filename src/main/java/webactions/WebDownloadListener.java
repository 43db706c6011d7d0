/*
 * Turns a download that a WebView starts into an ACTION_VIEW intent for its URL, started over the
 * given activity, so another app takes the file instead of the page.
 */
package webactions;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.webkit.DownloadListener;

import com.cydarex.util.debug.TMDMahjongDebug;

/**
 * Hands a download that a page starts to the app that opens its link (the browser).
 */
public final class WebDownloadListener implements DownloadListener {
    private final Activity activity;

    public WebDownloadListener(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype, long contentLength) {
        try {
            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
        } catch (ActivityNotFoundException e) {
            // When no app takes the link, the download is dropped and only logged, and the page
            // stays where it was.
            TMDMahjongDebug.LogE("tmd_common", e);
        }
    }
}
