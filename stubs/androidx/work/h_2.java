/* Stand-in for WorkManager's Data.Builder (WorkManager is not served). */
package androidx.work;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class h_2 {
    private static final List<Class<?>> TYPES = Arrays.asList(Boolean.class, Byte.class, Integer.class,
            Long.class, Float.class, Double.class, String.class);
    private final Map<String, Object> values = new HashMap<>();

    /** Puts value under key: null, a boxed primitive, a String or an array; else throws. */
    public h_2 b(Object value, String key) {
        if (value != null && !TYPES.contains(value.getClass()) && !value.getClass().isArray()) {
            throw new IllegalArgumentException("Key " + key + " has invalid type " + value.getClass());
        }
        values.put(key, value);
        return this;
    }

    public i_2 a() {
        return new i_2(values);
    }
}
