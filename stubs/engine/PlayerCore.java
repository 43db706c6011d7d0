// Stand-in for a media player library's core class; only its static state flag is read.
package engine;

public final class PlayerCore {
    public static int stateFlag;
}
