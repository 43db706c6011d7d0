/*
 * Immutable description of one media item: a URI plus optional MIME type, DRM settings, stream
 * keys, cache key, subtitle configurations and tag. It defines value equality over these fields,
 * so two items built from the same inputs compare equal and hash alike.
 */
package app.player;

import android.net.Uri;

import com.google.common.collect.ImmutableList;

import exo.PlatformUtil;

import java.util.List;

public abstract class MediaItemBase {
    public final Uri uri;
    public final List streamKeys;
    public final Object tag;
    public final String mimeType;
    public final DrmConfig drmConfig;
    public final String customCacheKey;
    public final ImmutableList subtitleConfigs;
    public final ImmutableList subtitles;

    public MediaItemBase(Uri uri, String mimeType, DrmConfig drmConfig, List streamKeys, String customCacheKey, ImmutableList subtitleConfigs, Object tag) {
        this.uri = uri;
        this.mimeType = mimeType;
        this.drmConfig = drmConfig;
        this.streamKeys = streamKeys;
        this.customCacheKey = customCacheKey;
        this.subtitleConfigs = subtitleConfigs;

        ImmutableList.Builder subtitles = ImmutableList.builder();

        // Every element must be a SubtitleConfig, since each is cast and rebuilt through toBuilder
        // and SubtitleTrack.create; a null subtitleConfigs throws here.
        for (int i = 0; i < subtitleConfigs.size(); i++) {
            subtitles.add(SubtitleTrack.create(((SubtitleConfig) subtitleConfigs.get(i)).toBuilder()));
        }

        this.subtitles = subtitles.build();
        this.tag = tag;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof MediaItemBase)) {
            return false;
        }
        MediaItemBase other = (MediaItemBase) obj;

        // uri, streamKeys and subtitleConfigs are compared with equals directly, so they must be
        // non-null; the optional fields go through PlatformUtil.areEqual.
        return this.uri.equals(other.uri) && PlatformUtil.areEqual(this.mimeType, other.mimeType) && PlatformUtil.areEqual(this.drmConfig, other.drmConfig) && PlatformUtil.areEqual(null, null) && this.streamKeys.equals(other.streamKeys) && PlatformUtil.areEqual(this.customCacheKey, other.customCacheKey) && this.subtitleConfigs.equals(other.subtitleConfigs) && PlatformUtil.areEqual(this.tag, other.tag);
    }

    @Override
    public final int hashCode() {
        // Uses the same field order as equals with the multiply-by-31 chain, and null fields
        // contribute 0, so objects equal under equals get the same hash.
        int hashCode = this.uri.hashCode() * 31;
        String str = this.mimeType;
        int hashCode2 = (hashCode + (str == null ? 0 : str.hashCode())) * 31;
        DrmConfig drm = this.drmConfig;

        // 961 = 31 * 31: also covers the always-null slot compared in equals
        int hashCode3 = (hashCode2 + (drm == null ? 0 : drm.hashCode())) * 961;
        int hashCode4 = (this.streamKeys.hashCode() + hashCode3) * 31;
        String str2 = this.customCacheKey;

        int hashCode5 = (hashCode4 + (str2 == null ? 0 : str2.hashCode())) * 31;
        int hashCode6 = (this.subtitleConfigs.hashCode() + hashCode5) * 31;
        Object obj = this.tag;

        return hashCode6 + (obj != null ? obj.hashCode() : 0);
    }
}
