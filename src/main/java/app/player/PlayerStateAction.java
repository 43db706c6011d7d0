/*
 * Carries one flag and a mode code, so a single object can deliver a shuffle or skip-silence
 * change to either of two listener types, picking the callback from the mode when invoke runs.
 */
package app.player;

import exo.ListenerEvent;
import io.bidmachine.BidMachine;
import playback.PlaybackListener;
import supply.ValueProvider;

public final class PlayerStateAction implements ListenerEvent, ValueProvider {
    public final boolean enabled;
    public final int mode;

    public PlayerStateAction(boolean enabled, int mode) {
        this.mode = mode;
        this.enabled = enabled;
    }

    @Override
    public final Object get() {
        return BidMachine.describeEnabled(enabled);
    }

    @Override
    public final void invoke(Object obj) {
        // Mode 0 calls the PlayerListener shuffle callback and mode 1 its skip-silence callback.
        // Mode 3 calls the PlaybackListener shuffle callback, and every other mode, 2 included,
        // calls its skip-silence callback. The cast fails if obj is not the type that mode
        // expects.
        switch (mode) {
            case 0:
                ((PlayerListener) obj).onShuffleModeEnabledChanged(enabled);
                return;
            case 1:
                ((PlayerListener) obj).onSkipSilenceEnabledChanged(enabled);
                return;
            case 3:
                ((PlaybackListener) obj).onShuffleModeEnabledChanged(enabled);
                return;
            default:
                ((PlaybackListener) obj).onSkipSilenceEnabledChanged(enabled);
                return;
        }
    }
}
