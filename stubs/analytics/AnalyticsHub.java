// Stand-in for a media player library's analytics collector: the listeners its events go to.
package analytics;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public final class AnalyticsHub {
    public final List<Object> listeners = new CopyOnWriteArrayList<>();
}
