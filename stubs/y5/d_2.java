/* Stand-in for an ad SDK's deep-link callback (the SDK is not served): passes the result on. */
package y5;

import android.net.Uri;

import callbacks.ResultCallback;
import links.CallbackPoster;

public final class d_2 implements ResultCallback {
    public final Uri uri;
    public final ResultCallback callback;

    public d_2(Uri uri, ResultCallback callback) {
        this.uri = uri;
        this.callback = callback;
    }

    @Override
    public void execute(Object result) {
        CallbackPoster.post(callback, (Boolean) result);
    }
}
