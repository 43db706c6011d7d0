/*
 * Mutable holder that ties a fixed ConfigSource owner to network and format names set later.
 */
package io.bidmachine;

public final class ConfigHolder {

    public final ConfigSource owner;
    public String networkName;
    public String formatName;

    public ConfigHolder(ConfigSource owner) {
        this.owner = owner;
    }
}
