// Stand-in for a media player library's audio focus request, with the platform request it stands for.
package focus;

import android.media.AudioAttributes;
import android.media.AudioFocusRequest;
import android.media.AudioManager;
import android.os.Handler;

import app.player.AudioFocusListener;
import exo.PlatformUtil;
import playback.AudioSpec;

public final class FocusRequestSpec {
    public final int gainType;
    public final AudioManager.OnAudioFocusChangeListener listener;
    public final Handler handler;
    public final AudioSpec attributes;
    public final boolean pauseOnDuck;
    /** The platform request from API 26 on; null below it, where the listener posts to the handler. */
    public final AudioFocusRequest request;

    public FocusRequestSpec(int gainType, AudioManager.OnAudioFocusChangeListener listener, Handler handler, AudioSpec attributes, boolean pauseOnDuck) {
        this.gainType = gainType;
        this.handler = handler;
        this.attributes = attributes;
        this.pauseOnDuck = pauseOnDuck;
        if (PlatformUtil.sdkInt >= 26) {
            this.listener = listener;
            AudioAttributes platform = new AudioAttributes.Builder().setFlags(attributes.flags).setUsage(attributes.usage).setContentType(attributes.contentType).build();
            this.request = new AudioFocusRequest.Builder(gainType).setAudioAttributes(platform).setWillPauseWhenDucked(pauseOnDuck).setOnAudioFocusChangeListener(listener, handler).build();
        } else {
            this.listener = new AudioFocusListener(listener, handler);
            this.request = null;
        }
    }
}
