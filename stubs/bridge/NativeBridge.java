// Stand-in for the CyreLio SDK's native bridge: keeps the name of each event tracked through it.
package bridge;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class NativeBridge {
    public static final List<String> tracked = Collections.synchronizedList(new ArrayList<>());

    private NativeBridge() {
    }

    public static void track(String eventName) {
        tracked.add(eventName);
    }
}
