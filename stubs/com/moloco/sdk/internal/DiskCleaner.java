// Stand-in for the Moloco SDK's disk cleaner type.
package com.moloco.sdk.internal;

public interface DiskCleaner {
}
