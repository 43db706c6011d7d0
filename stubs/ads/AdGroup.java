// Stand-in for the media player library's ad group of an ad playback state.
package ads;

import android.net.Uri;

import app.dispatch.ModeDispatcher;

import media.BundleState;
import media.BundleStateCreator;

public final class AdGroup implements BundleState {
    public static final BundleStateCreator CREATOR = new ModeDispatcher(15);
    public final long timeUs;
    public final int count;
    public final int originalCount;
    public final int[] states;
    public final Uri[] uris;
    public final long[] durationsUs;
    public final long contentResumeOffsetUs;
    public final boolean isServerSideInserted;

    public AdGroup(long timeUs, int count, int originalCount, int[] states, Uri[] uris, long[] durationsUs,
            long contentResumeOffsetUs, boolean isServerSideInserted) {
        // No check here, unlike the library's AdGroup, which requires states and uris of equal
        // length.
        this.timeUs = timeUs;
        this.count = count;
        this.originalCount = originalCount;
        this.states = states;
        this.uris = uris;
        this.durationsUs = durationsUs;
        this.contentResumeOffsetUs = contentResumeOffsetUs;
        this.isServerSideInserted = isServerSideInserted;
    }
}
