// Stand-in for the ad SDK's ad formats; each goes by its lower-case name in network configs.
package io.bidmachine;

import java.util.Locale;

public enum AdsFormat {
    Banner, Banner_320x50, Banner_728x90, Banner_300x250, Interstitial, InterstitialStatic, InterstitialVideo,
    Rewarded, RewardedStatic, RewardedVideo;

    public static AdsFormat byRemoteName(String name) {
        for (AdsFormat format : values()) {
            if (format.name().toLowerCase(Locale.US).equals(name)) {
                return format;
            }
        }
        return null;
    }
}
