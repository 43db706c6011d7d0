/* Stand-in for WorkManager's Data (WorkManager is not served): a worker's input values. */
package androidx.work;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public final class i_2 {
    public final Map<String, Object> values;

    i_2(Map<String, Object> values) {
        this.values = Collections.unmodifiableMap(new HashMap<>(values));
    }
}
