// Stand-in for a media player library's subtitle output buffer: the decoded subtitle and its timing.
package subtitlebase;

import decoder.DecoderOutputBuffer;

public class SubtitleOutputBuffer extends DecoderOutputBuffer {
    public ParsedSubtitle subtitle;
    public long subsampleOffsetUs;
}
