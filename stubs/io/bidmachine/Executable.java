// Stand-in for the ad SDK's one-argument action.
package io.bidmachine;

public interface Executable {
    void execute(Object value);
}
