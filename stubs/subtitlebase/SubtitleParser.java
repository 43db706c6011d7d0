// Stand-in for a media player library's subtitle parser: it turns a sample's bytes into a subtitle.
package subtitlebase;

import io.bidmachine.media3.extractor.text.SubtitleDecoderException;

public interface SubtitleParser {
    void reset();

    ParsedSubtitle a(int offset, int length, byte[] data) throws SubtitleDecoderException;
}
