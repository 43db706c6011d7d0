// Stand-in for the ad SDK's ad states, in their order: events after Success are dropped once the ad expired, was destroyed or failed.
package io.bidmachine;

public enum AdState {
    Idle, Requesting, Loading, Success, Expired, Destroyed, Failed
}
