package reflection;

import com.cydarex.util.debug.TMDMahjongDebug;

/**
 * Calls into optional libraries that may be absent from the build.
 */
public final class ReflectUtil {
    private ReflectUtil() {
    }

    /** The result of the static no-argument method of the named class, or null when it can't be called. */
    public static Object invokeStaticMethod(String className, String methodName) {
        try {
            return Class.forName(className).getMethod(methodName).invoke(null);
        } catch (ReflectiveOperationException | RuntimeException e) {
            TMDMahjongDebug.LogD("tmd_common", "no ", className, ".", methodName);
            return null;
        }
    }
}
