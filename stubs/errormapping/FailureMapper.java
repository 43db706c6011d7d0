/* Stand-in for an ad SDK's error mapping (the SDK is not served). */
package errormapping;

import failures.AdFailure;

public final class FailureMapper {

    private FailureMapper() {
    }

    /** The error the ad listener gets for a view failure. */
    public static String toAdError(AdFailure failure) {
        return failure.code + ": " + failure.message;
    }
}
