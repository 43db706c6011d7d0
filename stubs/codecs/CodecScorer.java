// Stand-in for the media player library's decoder ranking: a higher score sorts a decoder first.
package codecs;

public interface CodecScorer {
    int score(Object format);
}
