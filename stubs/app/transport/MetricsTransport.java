// Stand-in for the performance library's upload transport (its backend can't be had): keeps and logs each metric.
package app.transport;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import app.logging.Logger;
import app.perf.RequestMetricBuilder;

public class MetricsTransport {
    public final List<RequestMetricBuilder.Metric> sent = new CopyOnWriteArrayList<>();

    public void log(RequestMetricBuilder.Metric metric) {
        sent.add(metric);
        Logger.getInstance().debug("Logging network request trace - " + metric);
    }
}
