// Stand-in for Unity Ads' shared webview bridge: keeps the invocations whose callbacks it was sent.
package com.unity3d.services.core.webview.bridge;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public final class SharedInstances {
    public static final List<Invocation> sent = new CopyOnWriteArrayList<>();

    private SharedInstances() {
    }

    public static void a(Invocation invocation) {
        sent.add(invocation);
    }
}
