/*
 * Time-ordered cue store: add and discard events, get the cues at a time, and find neighbouring
 * change times.
 */
package app.subtitle;

import com.google.common.collect.ImmutableList;

import subtitlebase.CueEvent;

public interface CueTimeline {
    ImmutableList getCues(long timeUs);

    long getNextEventTime(long timeUs);

    void discardTo(long timeUs);

    void clear();

    boolean add(CueEvent cue, long timeUs);

    long getPreviousEventTime(long timeUs);
}
