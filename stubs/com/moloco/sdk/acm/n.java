/* Stand-in for Moloco's analytics (ACM) settings (Moloco is not served). */
package com.moloco.sdk.acm;

import java.util.Map;

public final class n {
    /** The URL the events are posted to. */
    public final String b;
    /** The client's details: AppKey, AppBundle, AppVersion, OS, osv, SdkVersion, Mediator. */
    public final Map<String, String> d;

    public n(String b, Map<String, String> d) {
        this.b = b;
        this.d = d;
    }
}
