// Stand-in for a media player library's playback loop (the kind-1 audio focus user): it carries out focus messages.
package engine;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import app.player.AudioFocusManager;
import media.HandlerBridge;
import playback.AudioSpec;

public final class PlaybackLoop implements AudioFocusCallback, Handler.Callback {
    public final HandlerBridge handler;
    public final AudioFocusManager audioFocusManager;
    /** The last player command from audio focus (message 33): 1 play, 0 wait, -1 don't play. */
    public int playerCommand = 1;
    /** The volume the audio renderers play at, taken from focus on message 34. */
    public float volume = 1.0f;

    public PlaybackLoop(Context context, Looper looper) {
        this.handler = new HandlerBridge(new Handler(looper, this));
        this.audioFocusManager = new AudioFocusManager(context, looper, this);
    }

    /** Plays with these attributes; audio focus is handled only when asked to and they are set. */
    public void setAudioAttributes(AudioSpec attributes, boolean handleAudioFocus) {
        audioFocusManager.attributes = handleAudioFocus ? attributes : null;
        audioFocusManager.focusGainType = audioFocusManager.attributes == null ? 0 : 1;
    }

    @Override
    public boolean handleMessage(Message message) {
        if (message.what == 33) {
            playerCommand = message.arg1;
        } else if (message.what == 34) {
            volume = audioFocusManager.volume;
        } else {
            return false;
        }
        return true;
    }
}
