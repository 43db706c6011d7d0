/*
 * Null-or-empty string checks; isNullOrEmptyOrMarker also treats any string containing the text
 * "NullOrEmpty" as empty.
 */
package app.device;

import java.util.regex.Pattern;

public abstract class StringUtil {
    public static final StringBuilder builder = new StringBuilder();

    static {
        Pattern.compile("[0-9]*");
    }

    public static boolean isNullOrEmpty(final String str) {
        return str == null || str.isEmpty();
    }

    public static boolean isNullOrEmptyOrMarker(final String str) {
        return isNullOrEmpty(str) || str.contains("NullOrEmpty");
    }
}
