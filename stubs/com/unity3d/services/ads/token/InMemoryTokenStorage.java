// Stand-in for Unity Ads' token storage: keeps the latest native token.
package com.unity3d.services.ads.token;

public final class InMemoryTokenStorage {
    public static volatile String token;

    private InMemoryTokenStorage() {
    }

    public static void a(String token) {
        InMemoryTokenStorage.token = token;
    }
}
