// Stand-in for a media player library's posted focus change: tag 4 goes to a focus manager, 9 to a listener.
package runnables;

import android.media.AudioManager;

import app.player.AudioFocusListener;
import app.player.AudioFocusManager;

public final class FocusChangeTask implements Runnable {
    public final AudioFocusListener listener;
    public final int focusChange;
    public final int tag;

    public FocusChangeTask(AudioFocusListener listener, int focusChange, int tag) {
        this.listener = listener;
        this.focusChange = focusChange;
        this.tag = tag;
    }

    @Override
    public void run() {
        if (tag == 4) {
            ((AudioFocusManager) listener.owner).onFocusChange(focusChange);
        } else {
            ((AudioManager.OnAudioFocusChangeListener) listener.owner).onAudioFocusChange(focusChange);
        }
    }
}
