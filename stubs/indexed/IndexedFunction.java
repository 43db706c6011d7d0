// Stand-in for a media player library's cue key functions: 10 is the start time, 11 the duration.
package indexed;

import com.google.common.base.Function;

import subtitlebase.CueEvent;

public final class IndexedFunction implements Function<CueEvent, Long> {
    public final int index;

    public IndexedFunction(int index) {
        this.index = index;
    }

    @Override
    public Long apply(CueEvent event) {
        if (index == 10) {
            return event.startTimeUs;
        }
        if (index == 11) {
            return event.durationUs;
        }
        throw new IllegalArgumentException("Unknown key: " + index);
    }
}
