// Stand-in for a media player library's platform focus listener that hands each change to its focus manager.
package callbacks;

import android.media.AudioManager;

import app.player.AudioFocusManager;

public final class FocusChangeCallback implements AudioManager.OnAudioFocusChangeListener {
    public final AudioFocusManager manager;
    public final int kind;

    public FocusChangeCallback(AudioFocusManager manager, int kind) {
        this.manager = manager;
        this.kind = kind;
    }

    @Override
    public void onAudioFocusChange(int focusChange) {
        manager.onFocusChange(focusChange);
    }
}
