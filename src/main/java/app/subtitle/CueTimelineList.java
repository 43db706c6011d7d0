/*
 * Keeps cue events sorted by start time and lets them overlap, so several can be active together.
 * Queries scan from the front and stop at the first event that starts after the query time.
 * getCues merges the active events' cues in the order given by cueCombiner, which is built once
 * from a start-time keyed selector and a duration keyed selector, longest first.
 */
package app.subtitle;

import java.util.ArrayList;

import com.google.common.collect.ImmutableList;
import com.google.common.collect.Ordering;

import indexed.IndexedFunction;

import static mediabase.TimestampOffsetTracker.TIME_UNSET;

import subtitlebase.CueEvent;

public final class CueTimelineList implements CueTimeline {

    public static final Ordering<CueEvent> cueCombiner;
    public final ArrayList<CueEvent> events = new ArrayList<>();

    static {
        Ordering<Comparable> ascending = Ordering.natural();
        IndexedFunction indexedFunction = new IndexedFunction(10);
        Ordering<CueEvent> byStartTime = ascending.onResultOf(indexedFunction);

        Ordering<Comparable> descending = Ordering.natural().reverse();
        IndexedFunction indexedFunction2 = new IndexedFunction(11);
        Ordering<CueEvent> byDurationLongestFirst = descending.onResultOf(indexedFunction2);
        cueCombiner = byStartTime.compound(byDurationLongestFirst);
    }

    public CueTimelineList() {
    }

    @Override
    public ImmutableList getCues(long timeUs) {
        if (!this.events.isEmpty()) {
            if (timeUs >= this.events.get(0).startTimeUs) {
                ArrayList<CueEvent> eventList = new ArrayList<>();
                for (int i = 0; i < this.events.size(); i++) {
                    CueEvent event1 = this.events.get(i);
                    // An event counts while start <= timeUs < end: with events [0,100), [50,150)
                    // and [200,300) and timeUs 60, the first two are collected and the scan stops
                    // at the third.
                    if (timeUs >= event1.startTimeUs && timeUs < event1.endTimeUs) {
                        eventList.add(event1);
                    }
                    if (timeUs < event1.startTimeUs) {
                        break;
                    }
                }
                ImmutableList<CueEvent> eventList1 = ImmutableList.sortedCopyOf(cueCombiner, eventList);
                ImmutableList.Builder builder = ImmutableList.builder();
                for (int i = 0; i < eventList1.size(); i++) {
                    builder.addAll(((CueEvent) eventList1.get(i)).cues);
                }
                return builder.build();
            }
        }
        return ImmutableList.of();
    }

    @Override
    public long getNextEventTime(long timeUs) {
        // TIME_UNSET marks that there is no candidate yet and is turned into
        // Long.MIN_VALUE at the end, meaning no further change.
        long nextEventTimeUs = TIME_UNSET;

        for (int i = 0; i < this.events.size(); i++) {
            long startTimeUs = this.events.get(i).startTimeUs;
            long endTimeUs = this.events.get(i).endTimeUs;
            // Active events contribute their end, the first future event contributes its start and
            // ends the scan, and finished events are skipped: with the events above, timeUs 60
            // gives 100, 160 gives 200 and 400 gives Long.MIN_VALUE.
            if (timeUs >= startTimeUs) {
                if (timeUs < endTimeUs) {
                    if (nextEventTimeUs == TIME_UNSET) {
                        nextEventTimeUs = endTimeUs;
                    } else {
                        nextEventTimeUs = Math.min(nextEventTimeUs, endTimeUs);
                    }
                }
            } else {
                if (nextEventTimeUs == TIME_UNSET) {
                    nextEventTimeUs = startTimeUs;
                } else {
                    nextEventTimeUs = Math.min(nextEventTimeUs, startTimeUs);
                }
                break;
            }
        }
        return nextEventTimeUs == TIME_UNSET ? Long.MIN_VALUE : nextEventTimeUs;
    }

    @Override
    public void discardTo(long timeUs) {
        for (int i = 0; i < this.events.size(); i++) {
            long startTimeUs = this.events.get(i).startTimeUs;
            // An event is removed only once timeUs is past both its start and its end; i steps
            // back so the element shifted into slot i is not skipped.
            if (timeUs > startTimeUs && timeUs > this.events.get(i).endTimeUs) {
                this.events.remove(i);
                i--;
            } else if (timeUs < startTimeUs) {
                return;
            }
        }
    }

    @Override
    public void clear() {
        this.events.clear();
    }

    @Override
    public boolean add(CueEvent cue, long timeUs) {
        long startTimeUs = cue.startTimeUs;
        long endTimeUs = cue.endTimeUs;
        // The start time and the duration are each compared with TIME_UNSET, and the
        // results are passed to Preconditions.checkArgument before insertion.
        com.google.common.base.Preconditions.checkArgument(startTimeUs != TIME_UNSET);
        com.google.common.base.Preconditions.checkArgument(cue.durationUs != TIME_UNSET);
        boolean z = false;
        if (startTimeUs <= timeUs && timeUs < endTimeUs) {
            z = true;
        }
        // The cue is inserted after the last event with an equal or earlier start, which keeps the
        // list sorted and keeps equal starts in insertion order; the return value only says
        // whether the cue is active at timeUs.
        for (int i = this.events.size() - 1; i >= 0; i--) {
            if (startTimeUs >= this.events.get(i).startTimeUs) {
                this.events.add(i + 1, cue);
                return z;
            }
        }
        this.events.add(0, cue);
        return z;
    }

    @Override
    public long getPreviousEventTime(long timeUs) {
        if (!this.events.isEmpty()) {
            if (timeUs >= this.events.get(0).startTimeUs) {
                long j = this.events.get(0).startTimeUs;
                // Returns the latest start or end at or before timeUs, beginning from the first
                // start: with the events above and timeUs 160, the ends 100 and 150 give 150 and
                // the scan stops at 200.
                for (int i = 0; i < this.events.size(); i++) {
                    long startTimeUs = this.events.get(i).startTimeUs;
                    long endTimeUs = this.events.get(i).endTimeUs;
                    if (endTimeUs <= timeUs) {
                        j = Math.max(j, endTimeUs);
                    } else if (startTimeUs > timeUs) {
                        break;
                    } else {
                        j = Math.max(j, startTimeUs);
                    }
                }
                return j;
            }
        }
        // An empty list, or a time before the first start, gives TIME_UNSET.
        return TIME_UNSET;
    }
}
