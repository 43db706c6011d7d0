// Stand-in for the media player library's pending release: the resource to release when it is consumed.
package tracks;

public final class PendingRelease {
    public final Target target;

    public PendingRelease(Target target) {
        this.target = target;
    }

    public interface Target {
        void release();
    }
}
