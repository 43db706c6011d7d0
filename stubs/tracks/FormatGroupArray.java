// Stand-in for the media player library's track group array.
package tracks;

import media.BundleState;

public final class FormatGroupArray implements BundleState {
    public final FormatGroup[] groups;

    public FormatGroupArray() {
        this(new FormatGroup[0]);
    }

    public FormatGroupArray(FormatGroup[] groups) {
        this.groups = groups;
    }
}
