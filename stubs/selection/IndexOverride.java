// Stand-in for the media player library's selection override: a group, its track type and tracks.
package selection;

import media.BundleState;

public final class IndexOverride implements BundleState {
    public final int groupIndex;
    public final int type;
    public final int[] tracks;

    public IndexOverride(int groupIndex, int type, int[] tracks) {
        this.groupIndex = groupIndex;
        this.type = type;
        this.tracks = tracks;
    }
}
