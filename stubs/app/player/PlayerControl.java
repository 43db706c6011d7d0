// Stand-in for a media player library's audio focus control interface (the player side of focus).
package app.player;

public interface PlayerControl {
}
