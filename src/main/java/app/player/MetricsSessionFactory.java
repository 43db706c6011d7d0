/*
 * Opens a platform media metrics playback session and returns its id, optionally registering the
 * collector with the player's analytics hub. When the service is missing, it logs a warning and
 * returns the platform's empty session id instead of failing.
 */
package app.player;

import android.content.Context;
import android.media.metrics.LogSessionId;
import android.media.metrics.MediaMetricsManager;

import analytics.AnalyticsHub;
import analytics.MetricsCollector;
import analytics.PlaybackSessionId;
import exo.DebugLog;

public abstract class MetricsSessionFactory {
    public static PlaybackSessionId createSession(Context context, MainPlayer player, boolean z) {
        MediaMetricsManager manager = (MediaMetricsManager) context.getSystemService("media_metrics");
        MetricsCollector collector;

        if (manager == null) {
            collector = null;
        } else {
            collector = new MetricsCollector(context, manager.createPlaybackSession());
        }
        if (collector == null) {
            DebugLog.warn("ExoPlayerImpl", "MediaMetricsService unavailable.");
            return new PlaybackSessionId(LogSessionId.LOG_SESSION_ID_NONE);
        }
        if (z) {
            // The getClass() calls act as null checks, so both the player and its hub must be
            // non-null when z is true.
            player.getClass();
            AnalyticsHub hub = (AnalyticsHub) player.analyticsCollector;
            hub.getClass();
            hub.listeners.add(collector);
        }
        return new PlaybackSessionId(collector.session.getSessionId());
    }
}
