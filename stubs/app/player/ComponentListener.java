// Stand-in for a media player library's internal listener that links the audio focus manager to its player.
package app.player;

public final class ComponentListener implements PlayerControl {
    public final MainPlayer player;

    public ComponentListener(MainPlayer player) {
        this.player = player;
    }
}
