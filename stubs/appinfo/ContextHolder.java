/* Stand-in for Crashlytics' holder of the app context (Firebase is not served). */
package appinfo;

import android.content.Context;

public final class ContextHolder {
    public final Context context;

    public ContextHolder(Context context) {
        this.context = context;
    }
}
