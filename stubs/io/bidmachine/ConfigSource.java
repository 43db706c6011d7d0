// Stand-in for the ad SDK's owner of a config.
package io.bidmachine;

public interface ConfigSource {
}
