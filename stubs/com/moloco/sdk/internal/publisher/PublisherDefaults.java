// Stand-in for the Moloco SDK's publisher defaults.
package com.moloco.sdk.internal.publisher;

public class PublisherDefaults {
    public static PublisherDefaults create(Object overrides) {
        return new PublisherDefaults();
    }
}
