// Stand-in for a media player library's audio focus request builder: the request's parts before it is built.
package media;

import android.media.AudioManager;
import android.os.Handler;

import playback.AudioSpec;

public final class FocusRequestBuilder {
    public int gainType;
    public AudioManager.OnAudioFocusChangeListener listener;
    public Handler handler;
    public AudioSpec attributes;
    public boolean pauseOnDuck;

    public FocusRequestBuilder() {
    }

    /** A builder for this gain type; the second number is the kind of request, 2 for audio focus. */
    public FocusRequestBuilder(int gainType, int kind) {
        this.gainType = gainType;
    }
}
