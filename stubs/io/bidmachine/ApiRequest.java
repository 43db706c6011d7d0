// Stand-in for the ad SDK's API request; only its builder type is named.
package io.bidmachine;

public final class ApiRequest {
    public static final class Builder {
    }
}
