/* Stand-in for Media3's TrackOutput (Media3 is not served). */
package extraction;

import formats.TrackFormat;
import mediabase.ParsableBytes;

public interface TrackSink {
    void format(TrackFormat format);

    void sampleData(int length, ParsableBytes data);

    void sampleMetadata(long timeUs, int flags, int size, int offset, Object cryptoData);
}
