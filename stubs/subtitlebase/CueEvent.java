// Stand-in for a media player library's cues with timing: cues shown from startTimeUs for durationUs.
package subtitlebase;

import com.google.common.collect.ImmutableList;

import java.util.List;

public final class CueEvent {
    public final ImmutableList<Object> cues;
    public final long startTimeUs;
    public final long durationUs;
    /** startTimeUs + durationUs, or -9223372036854775807L (unset) when either is unset. */
    public final long endTimeUs;

    public CueEvent(List<?> cues, long startTimeUs, long durationUs) {
        this.cues = ImmutableList.copyOf(cues);
        this.startTimeUs = startTimeUs;
        this.durationUs = durationUs;
        boolean unset = startTimeUs == -9223372036854775807L || durationUs == -9223372036854775807L;
        this.endTimeUs = unset ? -9223372036854775807L : startTimeUs + durationUs;
    }
}
