// Stand-in for Unity Ads' webview bridge invocation (only the type).
package com.unity3d.services.core.webview.bridge;

public final class Invocation {
}
