package webclient;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.cydarex.util.debug.TMDMahjongDebug;

/**
 * The in-app browser's web client: web pages (http, https) open in the view, other links (mail,
 * store, app links) go to the app that handles them.
 */
public final class ActivityWebViewClient extends WebViewClient {
    private final Activity activity;

    /** kind 1 is the in-app browser's client, the only one. */
    public ActivityWebViewClient(Activity activity, int kind) {
        this.activity = activity;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
        Uri uri = request.getUrl();
        if ("http".equals(uri.getScheme()) || "https".equals(uri.getScheme())) {
            return false;
        }
        try {
            activity.startActivity(new Intent(Intent.ACTION_VIEW, uri));
        } catch (ActivityNotFoundException e) {
            TMDMahjongDebug.LogE("tmd_common", e);
        }
        return true;
    }
}
