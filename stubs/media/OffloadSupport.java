// Stand-in for a media player library's audio offload support: the three support flags, fixed when built.
package media;

import offload.OffloadAttributes;

public final class OffloadSupport {
    public final boolean isFormatSupported;
    public final boolean isGaplessSupported;
    public final boolean isSpeedChangeSupported;

    public OffloadSupport(OffloadAttributes attributes) {
        this.isFormatSupported = attributes.formatSupported;
        this.isGaplessSupported = attributes.gaplessSupported;
        this.isSpeedChangeSupported = attributes.speedChangeSupported;
    }
}
