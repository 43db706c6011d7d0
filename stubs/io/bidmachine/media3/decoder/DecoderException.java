// Stand-in for the media player library (as BidMachine ships it): a decoder's failure.
package io.bidmachine.media3.decoder;

public class DecoderException extends Exception {
    public DecoderException(String message, Throwable cause) {
        super(message, cause);
    }
}
