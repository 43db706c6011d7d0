// Stand-in for the media player library's bundleable: a value that is saved to and restored from a Bundle.
package media;

public interface BundleState {
}
