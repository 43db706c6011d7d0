/*
 * Keeps cue events sorted by start time but shows only one at a time: the latest event that has
 * started, until its end. An end of TIME_UNSET is treated as never ending.
 * findInsertionIndex counts the started events, and the query, discard and add methods build on
 * that count.
 */
package app.subtitle;

import com.google.common.collect.ImmutableList;

import java.util.ArrayList;

import kotlin.collections.CollectionsKt;

import static mediabase.TimestampOffsetTracker.TIME_UNSET;

import subtitlebase.CueEvent;

public final class CueTimelineSorted implements CueTimeline {

    public final ArrayList<CueEvent> events = new ArrayList<>();

    public CueTimelineSorted() {
    }

    @Override
    public ImmutableList getCues(long timeUs) {
        int findInsertionIndex = findInsertionIndex(timeUs);
        if (findInsertionIndex == 0) {
            return ImmutableList.of();
        }
        CueEvent cueEvent = this.events.get(findInsertionIndex - 1);
        long endTimeUs = cueEvent.endTimeUs;
        // The last started event supplies the cues unless timeUs has reached its end; with starts
        // 0 and 100, timeUs 150 looks only at the event starting at 100.
        if (endTimeUs == TIME_UNSET || timeUs < endTimeUs) {
            return cueEvent.cues;
        }
        return ImmutableList.of();
    }

    @Override
    public long getNextEventTime(long timeUs) {
        if (this.events.isEmpty()) {
            return Long.MIN_VALUE;
        }
        long timeUs2 = this.events.get(0).startTimeUs;
        if (timeUs < timeUs2) {
            return timeUs2;
        }
        for (int i = 1; i < this.events.size(); i++) {
            CueEvent cueEvent = this.events.get(i);
            // The previous end is returned only if it is set, still ahead of timeUs and before the
            // next start: for [0,50) followed by a cue at 100, timeUs 20 gives 50 and timeUs 60
            // gives 100.
            if (timeUs < cueEvent.startTimeUs) {
                long endTimeUs = this.events.get(i - 1).endTimeUs;
                long startTimeUs = cueEvent.startTimeUs;
                return (endTimeUs == TIME_UNSET || endTimeUs <= timeUs || endTimeUs >= startTimeUs) ? startTimeUs : endTimeUs;
            }
        }
        // Once timeUs is past every start, only the last event's set end can still be a change.
        long endTimeUs2 = ((CueEvent) CollectionsKt.last(this.events)).endTimeUs;
        if (endTimeUs2 == TIME_UNSET || timeUs >= endTimeUs2) {
            return Long.MIN_VALUE;
        }
        return endTimeUs2;
    }

    @Override
    public void discardTo(long timeUs) {
        int findInsertionIndex = findInsertionIndex(timeUs);
        if (findInsertionIndex == 0) {
            return;
        }
        long endTimeUs = this.events.get(findInsertionIndex - 1).endTimeUs;
        int i = findInsertionIndex - 1;
        // Earlier events are dropped, and so is the current one if its end is already behind
        // timeUs: with [0,50), [100,150) and [200,250), timeUs 160 keeps only the third and 120
        // keeps the last two.
        if (endTimeUs != TIME_UNSET && endTimeUs < timeUs) {
            i = findInsertionIndex;
        }
        this.events.subList(0, i).clear();
    }

    @Override
    public void clear() {
        this.events.clear();
    }

    @Override
    public boolean add(CueEvent cue, long timeUs) {
        long startTimeUs = cue.startTimeUs;
        com.google.common.base.Preconditions.checkArgument(startTimeUs != TIME_UNSET);
        boolean z = startTimeUs <= timeUs && (cue.endTimeUs == TIME_UNSET || timeUs < cue.endTimeUs);
        for (int i = this.events.size() - 1; i >= 0; i--) {
            if (startTimeUs >= this.events.get(i).startTimeUs) {
                this.events.add(i + 1, cue);
                return z;
            }
            // A later-starting event that has begun by timeUs hides the new cue: adding a cue at
            // 50 while another starts at 100, with timeUs 120, returns false.
            if (this.events.get(i).startTimeUs <= timeUs) {
                z = false;
            }
        }
        this.events.add(0, cue);
        return z;
    }

    @Override
    public long getPreviousEventTime(long timeUs) {
        if (!this.events.isEmpty()) {
            if (timeUs >= this.events.get(0).startTimeUs) {
                for (int i = 1; i < this.events.size(); i++) {
                    long startTimeUs = this.events.get(i).startTimeUs;
                    // Gives the latest boundary of the event in effect: for [0,50) followed by a
                    // cue at 100, timeUs 70 gives 50.
                    if (timeUs == startTimeUs) {
                        return startTimeUs;
                    }
                    if (timeUs < startTimeUs) {
                        CueEvent cueEvent = this.events.get(i - 1);
                        long endTimeUs = cueEvent.endTimeUs;
                        return (endTimeUs == TIME_UNSET || endTimeUs > timeUs) ? cueEvent.startTimeUs : endTimeUs;
                    }
                }
                CueEvent cueEvent2 = (CueEvent) CollectionsKt.last(this.events);
                long endTimeUs2 = cueEvent2.endTimeUs;
                return (endTimeUs2 == TIME_UNSET || timeUs < endTimeUs2) ? cueEvent2.startTimeUs : endTimeUs2;
            }
        }
        return TIME_UNSET;
    }

    /**
     * Returns the first index whose start exceeds timeUs, which is the number of events already
     * started: starts 0, 100 and 200 with timeUs 150 give 2.
     */
    public int findInsertionIndex(long timeUs) {
        for (int i = 0; i < this.events.size(); i++) {
            if (timeUs < this.events.get(i).startTimeUs) {
                return i;
            }
        }
        return this.events.size();
    }
}
