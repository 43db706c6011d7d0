/*
 * Turns process events from an ad object into listener notifications for one BidMachineAd. It
 * updates currentState and posts AdEventNotifier, AdCallbackNotifier or AdFailureNotifier
 * runnables through AppUtils.post. Most events are dropped once the state's ordinal passes 3,
 * while destroy, load fail and show fail always run. It also owns the AdCridThreadHandler, which
 * load success installs through ExecutableTask kind 0 and which destroy or expiry hands to a
 * ModeDispatcher and then clears.
 */
package io.bidmachine;

import common.AppUtils;
import common.VisibilitySource;

import app.dispatch.ModeDispatcher;

import java.util.Map;

public final class BidMachineAdProcessCallback implements AdProcessCallback {
    public final BidMachineAd ad;
    public AdCridThreadHandler cridHandler;

    public BidMachineAdProcessCallback(BidMachineAd bidMachineAd) {
        this.ad = bidMachineAd;
    }

    @Override
    public final void onBrokenCreativeEvent(Map map) {
    }

    @Override  // io.bidmachine.AdProcessCallback
    public void processClicked() {
        BidMachineAd bidMachineAd = this.ad;
        // Ordinal guard shared by most events: any state declared after the fourth AdState
        // constant ends the handling.
        if(bidMachineAd.currentState.ordinal() > 3) {
            return;
        }
        bidMachineAd.log("processClicked");
        Runnable notifier = new AdEventNotifier(this, 2);
        AppUtils.post(notifier);
    }

    @Override  // io.bidmachine.AdProcessCallback
    public void processClosed() {
        BidMachineAd bidMachineAd = this.ad;
        if(bidMachineAd.currentState.ordinal() > 3) {
            return;
        }
        // compareAndSet lets only the first close through, so repeated close events notify once;
        // the log shows whether finish was already tracked.
        if(!bidMachineAd.isCloseTracked.compareAndSet(false, true)) {
            return;
        }
        bidMachineAd.log("processClosed (" + bidMachineAd.isFinishTracked.get() + ')');
        Runnable notifier = new AdCallbackNotifier(this, 2);
        AppUtils.post(notifier);
    }

    @Override  // io.bidmachine.AdProcessCallback
    public void processDestroy() {
        BidMachineAd bidMachineAd = this.ad;
        bidMachineAd.log("destroy requested");
        bidMachineAd.currentState = AdState.Destroyed;
        AdResponse adResponse = bidMachineAd.getAdResponse();
        if(adResponse != null) {
            // Skipped when the ad has no response; otherwise this callback is removed from the
            // tracker's callbacks while holding tracker.lock.
            ResponseTracker tracker = adResponse.tracker;
            synchronized(tracker.lock) {
                tracker.callbacks.remove(this);
            }
        }
        bidMachineAd.destroyAdRequest();
        ModeDispatcher releaseTask = new ModeDispatcher(16);
        AppUtils.runIfNotNull(this.cridHandler, releaseTask);
        this.cridHandler = null;
    }

    @Override  // io.bidmachine.AdProcessCallback
    public void processExpired() {
        BidMachineAd bidMachineAd = this.ad;
        if(bidMachineAd.currentState.ordinal() > 3) {
            return;
        }
        bidMachineAd.log("processExpired");
        // The state becomes Expired before the notifier is posted; eventType 4 falls into
        // AdEventNotifier's expired branch.
        bidMachineAd.currentState = AdState.Expired;
        Runnable notifier = new AdEventNotifier(this, 4);
        AppUtils.post(notifier);
        ModeDispatcher releaseTask = new ModeDispatcher(15);
        AppUtils.runIfNotNull(this.cridHandler, releaseTask);
        this.cridHandler = null;
    }

    @Override  // io.bidmachine.AdProcessCallback
    public void processFillAd() {
        BidMachineAd bidMachineAd = this.ad;
        if(bidMachineAd.currentState.ordinal() > 3) {
            return;
        }
        bidMachineAd.log("processFillAd");
    }

    @Override  // io.bidmachine.AdProcessCallback
    public void processFinished() {
        BidMachineAd bidMachineAd = this.ad;
        if(bidMachineAd.currentState.ordinal() > 3) {
            return;
        }
        // Like close, finish is reported only once; it is delivered as eventType 3, which is the
        // rewarded notification.
        if(!bidMachineAd.isFinishTracked.compareAndSet(false, true)) {
            return;
        }
        bidMachineAd.log("processFinished");
        Runnable notifier = new AdEventNotifier(this, 3);
        AppUtils.post(notifier);
    }

    @Override  // io.bidmachine.AdProcessCallback
    public void processLoadFail(core.AdError error) {
        BidMachineAd bidMachineAd = this.ad;
        bidMachineAd.log("processLoadFail - " + error);
        // Load failure has no state guard and always sets Failed, even after destroy.
        bidMachineAd.currentState = AdState.Failed;
        Runnable notifier = new AdFailureNotifier(this, error, 0);
        AppUtils.post(notifier);
    }

    @Override  // io.bidmachine.AdProcessCallback
    public void processLoadSuccess() {
        BidMachineAd bidMachineAd = this.ad;
        // This guard is stricter than the others: success is ignored once the ordinal passes 2, so
        // a state at ordinal 3 blocks success while other events still accept it.
        if(bidMachineAd.currentState.ordinal() > 2) {
            return;
        }
        bidMachineAd.log("processLoadSuccess");
        bidMachineAd.currentState = AdState.Success;
        Runnable notifier = new AdEventNotifier(this, 0);
        AppUtils.post(notifier);
        AdResponse adResponse = bidMachineAd.getAdResponse();
        // ExecutableTask kind 0 receives the response and swaps the crid handler; nothing runs
        // when there is no response.
        ExecutableTask executable = new ExecutableTask(this, 0);
        AppUtils.runIfNotNull(adResponse, executable);
    }

    @Override  // io.bidmachine.AdProcessCallback
    public void processShowFail(core.AdError error) {
        BidMachineAd bidMachineAd = this.ad;
        bidMachineAd.log("processShowFail - " + error);
        // Show failure leaves currentState unchanged and is posted with kind 1, which selects the
        // show-failure branch.
        Runnable notifier = new AdFailureNotifier(this, error, 1);
        AppUtils.post(notifier);
    }

    @Override  // io.bidmachine.AdProcessCallback
    public void processShown() {
        BidMachineAd bidMachineAd = this.ad;
        if(bidMachineAd.currentState.ordinal() > 3) {
            return;
        }
        bidMachineAd.log("processShown");
        Runnable notifier = new AdEventNotifier(this, 1);
        AppUtils.post(notifier);
    }

    @Override  // io.bidmachine.AdProcessCallback
    public void processStartVisibilityTracker() {
    }

    @Override  // io.bidmachine.AdProcessCallback
    public void processVisibilityTrackerImpression() {
        BidMachineAd bidMachineAd = this.ad;
        if(bidMachineAd.currentState.ordinal() > 3) {
            return;
        }
        bidMachineAd.log("processImpression");
    }

    @Override  // io.bidmachine.AdProcessCallback
    public boolean processVisibilityTrackerShown() {
        return false;
    }

    @Override  // io.bidmachine.AdProcessCallback
    public void setVisibilitySource(VisibilitySource visibilitySource) {
    }
}
