// Stand-in for the ad SDK's tracked event types, each with the action value its tracking URLs carry.
package io.bidmachine;

public enum TrackEventType {
    Impression(1), Click(2), InitLoading(10), Error(100);

    private final int actionValue;

    TrackEventType(int actionValue) {
        this.actionValue = actionValue;
    }

    public int getActionValue() {
        return actionValue;
    }
}
