// Stand-in for ExoPlayer's ad playback state: the ad groups of a content and where it resumes.
package com.google.android.exoplayer2.source.ads;

import ads.AdGroup;

import media.BundleState;

public final class AdPlaybackState implements BundleState {
    public final Object adsId;
    public final AdGroup[] adGroups;
    public final long contentResumeOffsetUs;
    public final long contentDurationUs;
    public final int removedAdGroupCount;

    public AdPlaybackState(Object adsId, AdGroup[] adGroups, long contentResumeOffsetUs, long contentDurationUs,
            int removedAdGroupCount) {
        this.adsId = adsId;
        this.adGroups = adGroups;
        this.contentResumeOffsetUs = contentResumeOffsetUs;
        this.contentDurationUs = contentDurationUs;
        this.removedAdGroupCount = removedAdGroupCount;
    }
}
