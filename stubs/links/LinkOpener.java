/* Stand-in for an ad SDK's link opener (the SDK is not served): a VIEW intent in a new task. */
package links;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import callbacks.ResultCallback;

public final class LinkOpener {
    public static final LinkOpener primaryOpener = new LinkOpener();
    public static final LinkOpener secondaryOpener = new LinkOpener();

    public void open(Context context, String url, ResultCallback callback) {
        openUrl(context, url, callback);
    }

    public static String prepareUrl(String url) {
        return url.trim();
    }

    public static void openUrl(Context context, String url, ResultCallback callback) {
        openUri(context, Uri.parse(url), callback);
    }

    /** Tells callback whether an activity took the link. */
    public static void openUri(Context context, Uri uri, ResultCallback callback) {
        boolean opened = true;
        try {
            context.startActivity(new Intent(Intent.ACTION_VIEW, uri).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        } catch (ActivityNotFoundException e) {
            opened = false;
        }
        callback.execute(opened);
    }
}
