// Stand-in for the Moloco SDK's request headers: the SDK version and, if any, the mediator.
package sdkheaders;

import http.RequestHeaders;

public final class SdkHeaders {
    public static void append(RequestHeaders headers, String sdkVersion, String mediator, Object extra) {
        headers.append("sdk-version", sdkVersion);
        if (mediator != null) {
            headers.append("mediator", mediator);
        }
    }
}
