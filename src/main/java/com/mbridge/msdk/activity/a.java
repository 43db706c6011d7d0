package com.mbridge.msdk.activity;

import com.cydarex.util.debug.TMDMahjongDebug;
import com.moloco.sdk.internal.error.ErrorReporter;
import com.moloco.sdk.internal.services.AppInfoService;
import com.moloco.sdk.internal.services.DeviceInfoService;
import com.moloco.sdk.internal.services.EventStore;
import com.moloco.sdk.internal.services.NetworkInfoService;
import com.moloco.sdk.internal.services.PublisherService;
import com.moloco.sdk.internal.services.SessionService;
import com.moloco.sdk.internal.services.UserStore;
import com.moloco.sdk.internal.services.proto.ProtoMapper;
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.media.MediaConfig;

import kotlin.Lazy;
import kotlin.LazyKt;

/** The app's shared helpers. */
public final class a {
    private a() {
    }

    /**
     * The Moloco service locators' holder for an index: the service is made on the first read.
     * Indices that no getter reads have no service.
     */
    public static Lazy<Object> g(final int index) {
        return LazyKt.lazy(() -> {
            switch (index) {
                case 5: return new SessionService();
                case 6: return new ErrorReporter();
                case 10: return new EventStore();
                case 11: return new UserStore();
                case 13: return new DeviceInfoService();
                // 1 MiB chunks, streaming on, 2 seconds playable before a stream may time out.
                case 20: return new MediaConfig(1048576, 2.0, true);
                case 22: return new PublisherService();
                case 23: return new ProtoMapper();
                case 24: return new NetworkInfoService();
                case 27: return new hm.d_2();
                case 28: return new AppInfoService();
                default: throw new IllegalArgumentException("No service at index " + index);
            }
        });
    }

    /** The two texts joined. */
    public static String l(String first, String second) {
        return first + second;
    }

    /** The text of a number, as the logs show it. */
    public static String y(int value) {
        return String.valueOf(value);
    }

    /**
     * The consent step: runs the consent flow of the CMP module (a Runnable) when one is
     * registered.
     */
    public static void q(Object cmp) {
        if (cmp instanceof Runnable) {
            ((Runnable) cmp).run();
        } else {
            TMDMahjongDebug.LogD("tmd_common", "no cmp module");
        }
    }
}
