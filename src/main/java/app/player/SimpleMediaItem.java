/*
 * Concrete media item with no additions; it passes every argument unchanged to MediaItemBase,
 * which supplies the fields, equality and hashing.
 */
package app.player;

import android.net.Uri;

import collect.FrozenList;

import java.util.List;

public final class SimpleMediaItem extends MediaItemBase {
    public SimpleMediaItem(Uri uri,
                           String mimeType,
                           DrmConfig drmConfig,
                           List streamKeys,
                           String customCacheKey,
                           FrozenList subtitleConfigurations,
                           Object tag) {
        super(uri, mimeType, drmConfig, streamKeys, customCacheKey, subtitleConfigurations, tag);
    }
}
