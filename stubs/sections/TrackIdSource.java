/* Stand-in for Media3's TrackIdGenerator (Media3 is not served). */
package sections;

/**
 * Unlike Media3's TrackIdGenerator, this stub gives no format id.
 */
public final class TrackIdSource {
    private final int increment;
    private int trackId;
    private boolean generated;

    public TrackIdSource(int firstTrackId, int increment) {
        this.trackId = firstTrackId - increment;
        this.increment = increment;
    }

    public void generateNewId() {
        trackId += increment;
        generated = true;
    }

    public int getTrackId() {
        if (!generated) {
            throw new IllegalStateException("generateNewId() must be called first");
        }
        return trackId;
    }
}
