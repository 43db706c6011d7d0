/*
 * Tests small player pieces. These are metrics session creation on a MainPlayer, SimpleMediaItem
 * value equality and subtitle conversion, event objects that dispatch to PlayerListener and
 * PlaybackListener callbacks, and OffloadAttributes building an OffloadSupport. Each test builds
 * its inputs directly and checks public fields or return values.
 */
package app.player;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Context;
import android.content.ContextWrapper;
import android.media.metrics.LogSessionId;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import analytics.MetricsCollector;
import analytics.PlaybackSessionId;
import com.google.common.collect.ImmutableList;
import media.OffloadSupport;
import offload.OffloadAttributes;
import playback.PlaybackListener;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.UUID;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MediaPlayerPartsTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void sessionRegistersItsCollectorOrFallsBackToNone() {
        MainPlayer player = new MainPlayer(app, new Handler(Looper.getMainLooper()));
        // With media_metrics available, the returned id matches the session of the collector added
        // as the first analytics listener.
        PlaybackSessionId id = MetricsSessionFactory.createSession(app, player, true);
        MetricsCollector collector = (MetricsCollector) player.analyticsCollector.listeners.get(0);
        assertEquals(collector.session.getSessionId(), id.logSessionId);

        // The wrapper hides only media_metrics, so every other service lookup still reaches the
        // application.
        Context noMetrics = new ContextWrapper(app) {
            @Override
            public Object getSystemService(String name) {
                return "media_metrics".equals(name) ? null : super.getSystemService(name);
            }
        };
        // Without the service, the id falls back to LOG_SESSION_ID_NONE and no collector is added,
        // so the listener count stays at one.
        assertEquals(LogSessionId.LOG_SESSION_ID_NONE, MetricsSessionFactory.createSession(noMetrics, player, true).logSessionId);
        assertEquals(1, player.analyticsCollector.listeners.size());
    }

    /**
     * Every call builds new but equal field values, so two items differ only by the mime type and
     * equality has to compare by value.
     */
    private static SimpleMediaItem item(String mimeType) {
        return new SimpleMediaItem(Uri.parse("https://h/v.mp4"), mimeType, new DrmConfig(new UUID(1, 2), null), Collections.emptyList(), null,
                ImmutableList.of(new SubtitleConfig(Uri.parse("https://h/v.srt"), "application/x-subrip")), null);
    }

    @Test
    public void equalItemsHashAlikeAndKeepTheirSubtitles() {
        SimpleMediaItem item = item("video/mp4");
        assertEquals(item, item("video/mp4"));
        // Equal items must also hash alike to keep the equals and hashCode contract.
        assertEquals(item.hashCode(), item("video/mp4").hashCode());
        assertNotEquals(item, item("video/webm"));
        // Subtitle configs become SubtitleTrack objects, yet the converted list still compares
        // equal to the config list.
        assertTrue(item.subtitles.get(0) instanceof SubtitleTrack);
        assertEquals(item.subtitleConfigs, item.subtitles);
    }

    /**
     * Implements both listener types so one object can receive every event, and records each
     * callback as text so the list shows both which callbacks ran and in what order.
     */
    static final class Recorder extends ArrayList<String> implements PlayerListener, PlaybackListener {
        public void onShuffleModeEnabledChanged(boolean enabled) {
            add("shuffle " + enabled);
        }

        public void onSkipSilenceEnabledChanged(boolean enabled) {
            add("skipSilence " + enabled);
        }

        public void onDeviceVolumeChanged(int volume, boolean muted) {
            add("volume " + volume + " " + muted);
        }
    }

    @Test
    public void listenerEventsCallTheirCallback() {
        Recorder recorder = new Recorder();
        // The int chooses the callback: 0 and 3 reach onShuffleModeEnabledChanged, while 1 and 2
        // reach onSkipSilenceEnabledChanged, each with the given boolean.
        new PlayerStateAction(true, 0).invoke(recorder);
        new PlayerStateAction(false, 1).invoke(recorder);
        new PlayerStateAction(true, 2).invoke(recorder);
        new PlayerStateAction(false, 3).invoke(recorder);
        // The last argument does not change the target here: both 0 and 1 reach
        // onDeviceVolumeChanged, with the position as volume and the finished flag as muted.
        new VideoClosedEvent(5, true, 0).invoke(recorder);
        new VideoClosedEvent(7, false, 1).invoke(recorder);
        assertEquals(Arrays.asList("shuffle true", "skipSilence false", "skipSilence true", "shuffle false", "volume 5 true", "volume 7 false"), recorder);
        // get() builds log text from the same position and finished values.
        assertEquals("MediaView videoPlayerActivityClosed, position: 5, finished: true", new VideoClosedEvent(5, true, 0).get());
    }

    @Test
    public void offloadSupportNeedsThePrimaryFlag() {
        // With the first flag set, format and speed change are supported, but gapless is not.
        OffloadSupport support = new OffloadAttributes(true, false, true).build();
        assertTrue(support.isFormatSupported && support.isSpeedChangeSupported);
        assertFalse(support.isGaplessSupported);
        // The int constructor leaves format support off.
        assertFalse(new OffloadAttributes(2).build().isFormatSupported);
        // Asking for another capability without the first flag is rejected with
        // IllegalStateException when build is called.
        assertThrows(IllegalStateException.class, () -> new OffloadAttributes(false, true, false).build());
    }
}
