// Stand-in for a media player library's cue builder, made for one kind of cue.
package cue;

public final class CueBuilder {
    public final int kind;

    public CueBuilder(int kind) {
        this.kind = kind;
    }
}
