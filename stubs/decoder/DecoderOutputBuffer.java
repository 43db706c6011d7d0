// Stand-in for a media player library's decoder output buffer: its time and whether to skip it.
package decoder;

public abstract class DecoderOutputBuffer {
    public long timeUs;
    public boolean shouldBeSkipped;
}
