// Stand-in for a media player library's player id: the platform log session id of its playback.
package analytics;

import android.media.metrics.LogSessionId;

public final class PlaybackSessionId {
    public final LogSessionId logSessionId;

    public PlaybackSessionId(LogSessionId logSessionId) {
        this.logSessionId = logSessionId;
    }
}
