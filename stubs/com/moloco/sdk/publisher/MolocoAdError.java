// Stand-in for the Moloco SDK's ad errors.
package com.moloco.sdk.publisher;

public final class MolocoAdError {
    public static final class AdCreateError {
        public final String description;

        public AdCreateError(String description) {
            this.description = description;
        }
    }
}
