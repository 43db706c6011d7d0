// Stand-in for the media player library's track selection override: a track group and its chosen tracks.
package selection;

import java.util.List;

import media.BundleState;

import tracks.FormatGroup;

public final class GroupOverride implements BundleState {
    public final FormatGroup group;
    public final List<Integer> trackIndices;

    public GroupOverride(FormatGroup group, List<Integer> trackIndices) {
        this.group = group;
        this.trackIndices = trackIndices;
    }
}
