package share;

import android.content.Context;
import android.net.Uri;

/**
 * One share by the system's share sheet, taken from its params: the context that starts it, the
 * content type's code, the content and the sheet's title.
 */
public final class ShareAction {
    public final Context context;
    public final int type;
    public final Uri uri;
    public String title;

    public ShareAction(ShareParams params) {
        context = params.activity;
        type = params.type;
        uri = params.uri;
        title = params.title;
    }
}
