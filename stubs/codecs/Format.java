// Stand-in for the media player library's decoder info: the decoder's name.
package codecs;

public final class Format {
    public final String decoderName;

    public Format(String decoderName) {
        this.decoderName = decoderName;
    }
}
