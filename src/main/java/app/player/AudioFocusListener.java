/*
 * Receives platform audio focus changes and hands handling to a Handler as a FocusChangeTask
 * instead of acting inside the callback. Kind 0 wraps an AudioFocusManager and posts to the
 * handler it is given; kind 1 wraps another listener and builds its own Handler on the given
 * handler's Looper.
 */
package app.player;

import android.media.AudioManager;
import android.os.Handler;
import android.os.Looper;

import exo.PlatformUtil;
import runnables.FocusChangeTask;

public final class AudioFocusListener implements AudioManager.OnAudioFocusChangeListener {
    public final int kind;
    public final Object owner;
    public final Handler handler;

    public AudioFocusListener(AudioFocusManager audioFocusManager, Handler handler) {
        this.kind = 0;
        this.owner = audioFocusManager;
        this.handler = handler;
    }

    public AudioFocusListener(AudioManager.OnAudioFocusChangeListener onAudioFocusChangeListener, Handler handler) {
        this.kind = 1;
        this.owner = onAudioFocusChangeListener;
        Looper looper = handler.getLooper();

        this.handler = new Handler(looper, null);
    }

    @Override
    public final void onAudioFocusChange(int focusChange) {
        Handler handler = this.handler;
        switch (this.kind) {
            case 0:
                // The task carries this listener, the focus value and a tag that differs between
                // kinds. Kind 1 goes through PlatformUtil.postOrRun instead of always posting.
                handler.post(new FocusChangeTask(this, focusChange, 4));
                return;
            default:
                PlatformUtil.postOrRun(handler, new FocusChangeTask(this, focusChange, 9));
        }
    }
}
