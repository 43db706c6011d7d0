// Stand-in for the ad SDK's response tracker: the callbacks a response serves and whether it was destroyed.
package io.bidmachine;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

public final class ResponseTracker {
    public final Object lock = new Object();
    public final List<AdProcessCallback> callbacks = new ArrayList<>();
    public final AtomicBoolean destroyed = new AtomicBoolean();
}
