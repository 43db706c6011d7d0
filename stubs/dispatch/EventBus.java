// Stand-in for the CyreLio SDK's internal event bus: keeps each event posted to it, in order.
package dispatch;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class EventBus {
    private static final EventBus instance = new EventBus();

    public final List<Object> posted = Collections.synchronizedList(new ArrayList<>());

    public static EventBus getInstance() {
        return instance;
    }

    public void post(Object event) {
        posted.add(event);
    }
}
