/* Stand-in for Media3's TimestampAdjuster (Media3 is not served): the times it has seen. */
package mediabase;

public final class TimestampOffsetTracker {
    /** C.TIME_UNSET. */
    public static final long TIME_UNSET = -9223372036854775807L;

    private final long firstSampleTimestampUs;
    public long offsetUs = TIME_UNSET;
    public long lastUnadjustedUs = TIME_UNSET;

    public TimestampOffsetTracker(long firstSampleTimestampUs) {
        this.firstSampleTimestampUs = firstSampleTimestampUs;
    }

    public long firstSampleTimestampUs() {
        return firstSampleTimestampUs;
    }
}
