/*
 * Bundles an int, a flag and a type code. One object can either format a media view close message
 * for logging or deliver a device volume change to one of two listener types.
 */
package app.player;

import exo.ListenerEvent;
import playback.PlaybackListener;
import supply.ValueProvider;

public final class VideoClosedEvent implements ListenerEvent, ValueProvider {
    public final boolean finished;
    public final int position;
    public final int type;

    public VideoClosedEvent(int position, boolean finished, int type) {
        this.type = type;
        this.position = position;
        this.finished = finished;
    }

    @Override
    public final Object get() {
        return String.format("MediaView videoPlayerActivityClosed, position: %s, finished: %s", new Object[]{this.position, Boolean.valueOf(this.finished)});
    }

    @Override
    public final void invoke(Object obj) {
        // Type 0 targets PlayerListener and any other value targets PlaybackListener. Both receive
        // position as the int argument and finished as the flag.
        switch (this.type) {
            case 0:
                ((PlayerListener) obj).onDeviceVolumeChanged(this.position, this.finished);
                return;
            default:
                ((PlaybackListener) obj).onDeviceVolumeChanged(this.position, this.finished);
                return;
        }
    }
}
