/*
 * Tests AudioFocusManager as owned by MainPlayer and by PlaybackLoop, through handleFocusRequest
 * results, focusState and the owner's volume and playerCommand. change hands a platform focus
 * change to the listener and then idles the main looper, so anything posted there runs before the
 * checks. Focus is only tracked once audio attributes are set, and Robolectric's AudioManager
 * shadow decides whether a request is granted.
 */
package app.player;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.media.AudioManager;
import android.os.Handler;
import android.os.Looper;

import audio.SoundAttributes;
import engine.PlaybackLoop;
import focus.FocusRequestSpec;
import playback.AudioSpec;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class AudioFocusManagerTest {
    private final Application app = RuntimeEnvironment.getApplication();

    private static void change(AudioManager.OnAudioFocusChangeListener platform, int focusChange) {
        platform.onAudioFocusChange(focusChange);
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void playerFocusDecidesPlaybackAndFollowsChanges() {
        MainPlayer player = new MainPlayer(app, new Handler(Looper.getMainLooper()));
        AudioFocusManager focus = player.audioFocusManager;
        // Without attributes focus is not handled: the player's own wish stands.
        assertEquals(-1, focus.handleFocusRequest(3, false));
        assertEquals(1, focus.handleFocusRequest(3, true));

        player.setAudioAttributes(new SoundAttributes(1, 2), true);
        // Once attributes are set, a granted request leaves focusState at 1 after the player is
        // updated with the result.
        player.updatePlayWhenReady(focus.handleFocusRequest(3, true), 1, true);
        assertEquals(1, focus.focusState);

        // For MainPlayer, the manager's handler field holds the platform listener; PlaybackLoop
        // exposes its listener through FocusRequestSpec instead.
        AudioFocusListener platform = (AudioFocusListener) focus.handler;
        // -3 is the platform's transient loss where ducking is allowed, and it lowers volume to
        // 0.2. A gain, 1, then restores 1.0.
        change(platform, -3);
        assertEquals(0.2f, player.rendererVolume, 0);
        change(platform, 1);
        assertEquals(1.0f, player.rendererVolume, 0);
        // A transient loss, -2, sets playerCommand to 0 but leaves playWhenReady set.
        change(platform, -2);
        assertEquals(0, player.playerCommand);
        assertTrue(player.getPlayWhenReady());
        // A permanent loss, -1, clears playWhenReady and drops focusState to 0.
        change(platform, -1);
        assertFalse(player.getPlayWhenReady());
        assertEquals(0, focus.focusState);
        // An unknown change type is only logged under the AudioFocusManager tag.
        change(platform, 7);
        assertEquals("Unknown focus change type: 7", ShadowLog.getLogsForTag("AudioFocusManager").get(0).msg);

        AudioManager audioManager = (AudioManager) app.getSystemService(Context.AUDIO_SERVICE);
        // The shadow's next response decides the result: a failed request returns -1 and a granted
        // one returns 1.
        shadowOf(audioManager).setNextFocusRequestResponse(AudioManager.AUDIOFOCUS_REQUEST_FAILED);
        assertEquals(-1, focus.handleFocusRequest(3, true));
        shadowOf(audioManager).setNextFocusRequestResponse(AudioManager.AUDIOFOCUS_REQUEST_GRANTED);
        assertEquals(1, focus.handleFocusRequest(3, true));

        // reset drops the attributes, so requests again succeed without tracking focus: the result
        // is 1 and focusState is 0.
        focus.reset();
        assertNull(focus.attributes);
        assertEquals(1, focus.handleFocusRequest(3, true));
        assertEquals(0, focus.focusState);
    }

    @Test
    public void playbackLoopFocusSendsCommandsAndVolume() {
        PlaybackLoop loop = new PlaybackLoop(app, Looper.getMainLooper());
        AudioFocusManager focus = loop.audioFocusManager;
        // Without attributes this owner returns 1 even when it does not want to play, where
        // MainPlayer returned -1.
        assertEquals(1, focus.handleFocusRequest(3, false));

        loop.setAudioAttributes(new AudioSpec(0, 1, 2), true);
        assertEquals(1, focus.handleFocusRequest(3, true));
        // With this owner's attributes, a granted request leaves focusState at 2 rather than 1.
        assertEquals(2, focus.focusState);

        AudioManager.OnAudioFocusChangeListener platform = ((FocusRequestSpec) focus.focusRequest).listener;
        change(platform, -2);
        assertEquals(0, loop.playerCommand);
        // During a transient loss, a request that does not want to play returns 0.
        assertEquals(0, focus.handleFocusRequest(3, false));
        change(platform, -3);
        assertEquals(0.2f, loop.volume, 0);
        // A permanent loss sets the command to -1 and restores the ducked volume to 1.0, and later
        // requests return -1.
        change(platform, -1);
        assertEquals(-1, loop.playerCommand);
        assertEquals(1.0f, loop.volume, 0);
        assertEquals(-1, focus.handleFocusRequest(3, false));

        // Kind 1 holds an AudioSpec; reset clears it like the kind 0 attributes.
        focus.reset();
        assertEquals(1, focus.handleFocusRequest(3, true));
        assertEquals(0, focus.focusState);
    }
}
