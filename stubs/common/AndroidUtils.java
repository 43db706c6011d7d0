// Stand-in for the ad SDK's Android helpers: a main-thread handler, optional values, permissions and the screen size.
package common;

import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Point;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.DisplayMetrics;

import java.util.function.Consumer;

public final class AndroidUtils {
    public static final Handler handler = new Handler(Looper.getMainLooper());

    public static void applyIfNotNull(Object value, Consumer consumer) {
        if (value != null) {
            consumer.accept(value);
        }
    }

    public static void applyIfNotEmpty(String value, Consumer consumer) {
        if (!TextUtils.isEmpty(value)) {
            consumer.accept(value);
        }
    }

    public static boolean hasPermission(Context context, String permission) {
        return context.checkSelfPermission(permission) == PackageManager.PERMISSION_GRANTED;
    }

    public static Point getScreenSize(Context context) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        return new Point(metrics.widthPixels, metrics.heightPixels);
    }
}
