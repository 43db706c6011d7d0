// Stand-in for the ad SDK's URL provider: only its log text.
package io.bidmachine;

public final class UrlProvider {
    public static String describeProvidedUrl(String url) {
        return "provided url - " + url;
    }
}
