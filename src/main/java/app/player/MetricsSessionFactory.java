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

import java.util.Objects;

public abstract class MetricsSessionFactory {
    public static PlaybackSessionId createSession(Context context, MainPlayer player, boolean registerWithHub) {
        MediaMetricsManager manager = (MediaMetricsManager) context.getSystemService(Context.MEDIA_METRICS_SERVICE);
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
        if (registerWithHub) {
            // The requireNonNull calls act as null checks, so both the player and its hub must be
            // non-null when registerWithHub is true.
            Objects.requireNonNull(player);
            AnalyticsHub hub = player.analyticsCollector;
            Objects.requireNonNull(hub);
            hub.listeners.add(collector);
        }
        return new PlaybackSessionId(collector.session.getSessionId());
    }
}
