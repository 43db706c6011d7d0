// Stand-in for a media player library's audio focus control interface (the playback loop side of focus).
package engine;

public interface AudioFocusCallback {
}
