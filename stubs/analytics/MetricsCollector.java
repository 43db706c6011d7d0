// Stand-in for a media player library's media-metrics listener: it reports to one platform playback session.
package analytics;

import android.content.Context;
import android.media.metrics.PlaybackSession;

public final class MetricsCollector {
    public final Context context;
    public final PlaybackSession session;

    public MetricsCollector(Context context, PlaybackSession session) {
        this.context = context;
        this.session = session;
    }
}
