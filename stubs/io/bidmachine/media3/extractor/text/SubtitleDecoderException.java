// Stand-in for the media player library (as BidMachine ships it): a subtitle decoder's failure.
package io.bidmachine.media3.extractor.text;

import io.bidmachine.media3.decoder.DecoderException;

public class SubtitleDecoderException extends DecoderException {
    public SubtitleDecoderException(String message, Throwable cause) {
        super(message, cause);
    }
}
