// Stand-in for the ad SDK's network descriptor: the class of the network's config.
package io.bidmachine;

public final class NetworkDescriptor {
    public final String className;

    public NetworkDescriptor(String className) {
        this.className = className;
    }
}
