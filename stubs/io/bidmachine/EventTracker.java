// Stand-in for the ad SDK's event tracker: the error (or null) each finished event ended with.
package io.bidmachine;

import core.AdError;

import java.util.Collections;
import java.util.EnumMap;
import java.util.Map;

public final class EventTracker {
    public final Map<TrackEventType, AdError> finished = Collections.synchronizedMap(new EnumMap<>(TrackEventType.class));

    public void eventFinish(TrackEventType type, Object params, Object extras, AdError error) {
        finished.put(type, error);
    }
}
