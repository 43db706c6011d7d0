/* Stand-in for Media3's SectionPayloadReader (Media3 is not served). */
package sections;

import extraction.ExtractorSink;
import mediabase.ParsableBytes;
import mediabase.TimestampOffsetTracker;

public interface SectionPayloadHandler {
    void initialize(TimestampOffsetTracker timestampAdjuster, ExtractorSink output, TrackIdSource idSource);

    void consume(ParsableBytes data);
}
