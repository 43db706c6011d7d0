/* Stand-in for Media3's ExtractorOutput (Media3 is not served). */
package extraction;

public interface ExtractorSink {
    TrackSink track(int id, int type);
}
