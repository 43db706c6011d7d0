// Stand-in for a media player library's player (the kind-0 audio focus user): it keeps what focus tells it.
package app.player;

import android.content.Context;
import android.os.Handler;

import analytics.AnalyticsHub;
import audio.SoundAttributes;

public class MainPlayer {
    public final AudioFocusManager audioFocusManager;
    public final AnalyticsHub analyticsCollector = new AnalyticsHub();
    public float volume = 1.0f;
    public boolean playWhenReady;
    /** The last player command: 1 play, 0 wait, -1 don't play. */
    public int playerCommand = 1;
    /** The volume the audio renderers play at: the player volume times the focus multiplier. */
    public float rendererVolume = 1.0f;

    public MainPlayer(Context context, Handler handler) {
        this.audioFocusManager = new AudioFocusManager(context, handler, new ComponentListener(this));
    }

    /** Plays with these attributes; audio focus is handled only when asked to and they are set. */
    public void setAudioAttributes(SoundAttributes attributes, boolean handleAudioFocus) {
        audioFocusManager.attributes = handleAudioFocus ? attributes : null;
        audioFocusManager.focusGainType = audioFocusManager.attributes == null ? 0 : 1;
    }

    public boolean getPlayWhenReady() {
        return playWhenReady;
    }

    /** A "don't play" command (-1) drops playWhenReady; a "wait" (0) keeps it but holds playback. */
    public void updatePlayWhenReady(int command, int reason, boolean playWhenReady) {
        this.playWhenReady = playWhenReady && command != -1;
        this.playerCommand = command;
    }

    /** Message 2 to the audio renderers (track type 1) sets their volume. */
    public void sendRendererMessage(int trackType, int message, float value) {
        if (trackType == 1 && message == 2) {
            rendererVolume = value;
        }
    }
}
