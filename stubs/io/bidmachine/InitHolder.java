// Stand-in for the ad SDK's holder of the init state.
package io.bidmachine;

public final class InitHolder {
    public final InitState initState;

    public InitHolder(InitState initState) {
        this.initState = initState;
    }
}
