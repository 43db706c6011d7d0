// Stand-in for the ad SDK's native media view: plays the ad's video and keeps the VAST events it fires.
package app.media;

import android.content.Context;
import android.media.MediaPlayer;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

import vast.VastTrackingEvent;

public class TrackedMediaView extends View {
    public MediaPlayer player;
    public boolean finished;
    /** The video's length in ms, 0 until read from the player. */
    public int duration;
    /** The next quartile to fire, 0 (start) to 4. */
    public int quartile;
    /** Whether the view was last found on screen. */
    public boolean onScreen;
    public boolean tracking = true;
    public final List<VastTrackingEvent> firedEvents = new ArrayList<>();

    public TrackedMediaView(Context context) {
        super(context);
    }

    public boolean isReady() {
        return player != null;
    }

    public void fireEvent(VastTrackingEvent event) {
        firedEvents.add(event);
    }

    public void stopTracking() {
        tracking = false;
    }
}
