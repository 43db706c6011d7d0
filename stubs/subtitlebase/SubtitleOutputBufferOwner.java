// Stand-in for a media player library's subtitle output buffer that belongs to one decoder.
package subtitlebase;

import decoder.SimpleDecoder;

public final class SubtitleOutputBufferOwner extends SubtitleOutputBuffer {
    public final SimpleDecoder owner;

    public SubtitleOutputBufferOwner(SimpleDecoder owner) {
        this.owner = owner;
    }
}
