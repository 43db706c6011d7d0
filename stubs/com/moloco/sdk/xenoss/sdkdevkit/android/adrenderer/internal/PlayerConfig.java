// Stand-in for the Moloco SDK's player configuration, made from the publisher defaults.
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal;

import com.moloco.sdk.internal.publisher.PublisherDefaults;

public final class PlayerConfig {
    public final PublisherDefaults defaults;

    public PlayerConfig(PublisherDefaults defaults) {
        this.defaults = defaults;
    }
}
