// Stand-in for a second media player library copy's audio attributes: flags, usage and content type.
package playback;

public final class AudioSpec {
    public final int flags;
    public final int usage;
    public final int contentType;

    public AudioSpec(int flags, int usage, int contentType) {
        this.flags = flags;
        this.usage = usage;
        this.contentType = contentType;
    }
}
