// Stand-in for a media player library's subtitle input buffer: a sample and its subsample offset.
package subtitlebase;

import decoder.DecoderInputBuffer;

public final class SubtitleInputBuffer extends DecoderInputBuffer {
    public long subsampleOffsetUs;

    public SubtitleInputBuffer(int bufferReplacementMode) {
        super(bufferReplacementMode);
    }
}
