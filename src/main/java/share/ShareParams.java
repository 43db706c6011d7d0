package share;

import android.app.Activity;
import android.net.Uri;

/**
 * What an image share uses: the activity it runs over (the running one when null), the content
 * type, the image and the share sheet's title.
 */
public final class ShareParams {
    /** Lets the user pick the image to share over the running activity. */
    public static final ShareParams DEFAULT = new ShareParams(null);

    public final Activity activity;
    /** The content type's code in app.player.PlayerUtils' table (7 = any image). */
    public int type;
    public Uri uri;
    public String title;

    public ShareParams(Activity activity) {
        this.activity = activity;
    }
}
