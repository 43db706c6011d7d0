/* Stand-in for Crashlytics' Logger (Firebase is not served). */
package crashlog;

import android.util.Log;

/**
 * Logs every call, unlike Crashlytics' logger, which first checks the log level.
 */
public final class CrashLogger {
    public static final CrashLogger defaultLogger = new CrashLogger();

    public void verbose(String text) {
        Log.v("FirebaseCrashlytics", text);
    }

    public void warn(String text, Throwable error) {
        Log.w("FirebaseCrashlytics", text, error);
    }

    public void error(String text, Throwable error) {
        Log.e("FirebaseCrashlytics", text, error);
    }
}
