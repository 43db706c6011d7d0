/* Stand-in for Media3's Format.Builder (Media3 is not served). */
package formats;

public final class TrackFormatBuilder {
    public String sampleMimeType;
    /** Long.MAX_VALUE: sample times are relative, no offset. */
    public long subsampleOffsetUs = Long.MAX_VALUE;
}
