/*
 * Checks that a polling task tracks video progress for a media view. Each run fires at most one
 * pending quartile event for the player's position, and only while the view's window has focus.
 * Once the view is marked finished, the next run stops tracking.
 */
package app.tracking;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.media.MediaPlayer;
import android.os.Looper;

import app.media.TrackedMediaView;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import vast.VastTrackingEvent;

@RunWith(RobolectricTestRunner.class)
public class MediaPollingTest {

    @Test
    public void quartilesFireOncePerTickWhileTheVideoIsOnScreen() throws Exception {
        // Registers a 20-second clip so the shadow player can prepare it.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource("ad.mp4"), new ShadowMediaPlayer.MediaInfo(20000, 0));
        MediaPlayer player = new MediaPlayer();
        player.setDataSource("ad.mp4");
        player.prepare();
        player.start();
        ActivityController<Activity> controller = Robolectric.buildActivity(Activity.class).setup();
        TrackedMediaView view = new TrackedMediaView(controller.get());
        view.player = player;
        controller.get().setContentView(view);
        // Window focus and an idle main looper let the view count as on screen.
        controller.windowFocusChanged(true);
        shadowOf(Looper.getMainLooper()).idle();
        PollingTask task = new PollingTask(view, 1);

        // At 10.4 s of 20 s, past the 10 s midpoint, three runs fire start, first quartile and
        // midpoint, one per run.
        shadowOf(player).setCurrentPosition(10400);
        task.run();
        task.run();
        task.run();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(List.of(VastTrackingEvent.start, VastTrackingEvent.firstQuartile, VastTrackingEvent.midpoint),
                view.firedEvents);
        assertTrue(view.onScreen);

        // 15 s reaches the third quartile, fired by one more run.
        shadowOf(player).setCurrentPosition(15000);
        task.run();
        assertEquals(VastTrackingEvent.thirdQuartile, view.firedEvents.get(3));

        // After focus is lost, a run marks the view off screen and fires nothing.
        controller.windowFocusChanged(false);
        task.run();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(view.onScreen);
        assertEquals(4, view.firedEvents.size());

        // Once finished, a single run turns tracking off.
        view.finished = true;
        task.run();
        assertFalse(view.tracking);
    }
}
