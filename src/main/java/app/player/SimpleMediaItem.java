/*
 * Concrete media item with no additions; it passes every argument unchanged to MediaItemBase,
 * which supplies the fields, equality and hashing.
 */
package app.player;

import android.net.Uri;

import com.google.common.collect.ImmutableList;

import java.util.List;

public final class SimpleMediaItem extends MediaItemBase {
    public SimpleMediaItem(Uri uri,
                           String mimeType,
                           DrmConfig drmConfig,
                           List streamKeys,
                           String customCacheKey,
                           ImmutableList subtitleConfigurations,
                           Object tag) {
        super(uri, mimeType, drmConfig, streamKeys, customCacheKey, subtitleConfigurations, tag);
    }
}
