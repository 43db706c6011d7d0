/*
 * Forwards unified close, finish and load-success callbacks straight to the wrapped
 * AdProcessCallback, which applies its own state checks.
 */
package io.bidmachine;

public final class UnifiedAdCallback extends AdObjectImpl.BaseUnifiedAdCallback implements unified.AdCallback {
    public UnifiedAdCallback(AdProcessCallback callback) {
        super(callback);
    }

    public final void notifyClosed() {
        this.processCallback.processClosed();
    }

    public final void notifyFinished() {
        this.processCallback.processFinished();
    }

    public final void notifyLoadSuccess() {
        this.processCallback.processLoadSuccess();
    }
}
