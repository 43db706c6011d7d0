// Stand-in for the ad SDK's creative-id tracker: it holds the creative id of the shown bid until destroyed.
package io.bidmachine;

import java.util.concurrent.atomic.AtomicBoolean;

public final class AdCridThreadHandler {
    public final String crid;
    public final AtomicBoolean destroyed = new AtomicBoolean();

    public AdCridThreadHandler(String crid) {
        this.crid = crid;
    }

    public void destroy() {
        destroyed.set(true);
    }
}
