package track;

import com.cydarex.event.TMDMahjongEvent;

/**
 * A subscriber of an event-bus channel.
 */
public interface TrackApi {

    void onEvent(TMDMahjongEvent event);
}
