/*
 * A TimerTask whose run() does one of two jobs, chosen by taskType. For TYPE_ANALYTICS the target
 * is an AnalyticsReporter: unless it is paused, each run sends at most one queued bundle once
 * analytics is ready, reports the elapsed window as duration and session-duration counts, and
 * starts a new window. Any other type treats the target as a TrackedMediaView: run() checks
 * on-screen visibility, fires playback quartile events as progress passes each 25% mark, and posts
 * a visibility callback to the UI thread. The target must match the type.
 */
package app.tracking;

import android.graphics.Rect;

import com.cydarex.util.TMDMahjongBundle;

import app.ads.AdLogger;
import app.ads.UiThread;
import app.common.QuartileMessage;
import app.config.AnalyticsKeys;
import app.media.TrackedMediaView;
import app.media.VisibilityCallback;
import vast.VastTrackingEvent;

import java.util.TimerTask;

public final class PollingTask extends TimerTask {
    public static final int TYPE_ANALYTICS = 0;
    public final int taskType;
    public final Object target;

    public PollingTask(final Object target, final int taskType) {
        this.target = target;
        this.taskType = taskType;
    }

    @Override
    public void run() {
        switch (this.taskType) {
            case TYPE_ANALYTICS: {
                AnalyticsReporter reporter = (AnalyticsReporter) this.target;
                // While paused, nothing is reported and the window is not reset. For example, with
                // a window starting at 0, a pause from 3000 to 8000 and a tick at 10000, the
                // duration is 10000 - 0 - 5000 = 5000.
                if (!reporter.paused) {
                    long currentTime = System.currentTimeMillis();
                    long duration = currentTime - reporter.sessionStartTime - reporter.pausedTime;
                    if (reporter.isSdkReady()) {
                        // At most one pending bundle is sent per tick, oldest first, with
                        // dispatching raised around the send.
                        if (!reporter.dispatching && !reporter.pendingBundles.isEmpty()) {
                            reporter.dispatching = true;
                            TMDMahjongBundle pendingBundle = (TMDMahjongBundle) reporter.pendingBundles.get(0);
                            reporter.pendingBundles.remove(pendingBundle);
                            AnalyticsReporter.dispatchBundle(pendingBundle);
                            reporter.dispatching = false;
                        }


                    }
                    // Both events receive the same window length, with currentTime as the time for
                    // the TimeType 102 window check and 0 as the revenue value.
                    reporter.processConfigs(AnalyticsKeys.EVENT_DURATION, duration, currentTime, 0.0);
                    reporter.processConfigs(AnalyticsKeys.EVENT_SESSION_DURATION, duration, currentTime, 0.0);
                    // Resetting both fields makes each tick report only its own window;
                    // AnalyticsReporter's counters add the windows up.
                    reporter.pausedTime = 0;
                    reporter.sessionStartTime = currentTime;
                    return;
                }
                return;
            }
            default: {
                try {
                    // A finished view stops tracking and is not checked further.
                    if (((TrackedMediaView) this.target).finished) {
                        ((TrackedMediaView) this.target).stopTracking();
                    } else {
                        // Visible means that some part of the view is on screen, the view and its
                        // ancestors are shown, and its window has focus; all three must hold.
                        boolean mediaViewLocalVisible = ((TrackedMediaView) this.target).getGlobalVisibleRect(new Rect());
                        boolean mediaViewVisible = ((TrackedMediaView) this.target).isShown();
                        boolean windowFocus = ((TrackedMediaView) this.target).hasWindowFocus();
                        if (mediaViewLocalVisible && mediaViewVisible && windowFocus) {
                            try {
                                if (((TrackedMediaView) this.target).isReady() && !((TrackedMediaView) this.target).finished && ((TrackedMediaView) this.target).player.isPlaying()) {
                                    // The duration is read from the player once and cached. 0
                                    // means unknown, so progress is skipped until a nonzero
                                    // duration arrives, which also avoids dividing by 0.
                                    if (((TrackedMediaView) this.target).duration == 0) {
                                        ((TrackedMediaView) this.target).duration = ((TrackedMediaView) this.target).player.getDuration();
                                    }
                                    if (((TrackedMediaView) this.target).duration != 0) {
                                        // curPer is the whole percent played: position 15000 of a
                                        // duration of 60000 gives 25.
                                        int curPer = (int) (((TrackedMediaView) this.target).player.getCurrentPosition() * 100) / ((TrackedMediaView) this.target).duration;
                                        // quartile counts the events already fired; event n fires
                                        // once curPer reaches 25×n, then quartile advances, so at
                                        // most one event fires per run. Quartile 0 needs 0%, so
                                        // start fires on the first playing run; at quartile 1,
                                        // reaching 25% fires firstQuartile and moves to 2, which
                                        // waits for 50%.
                                        if (curPer >= 25 * ((TrackedMediaView) this.target).quartile) {
                                            if (((TrackedMediaView) this.target).quartile == 0) {
                                                AdLogger.log(new QuartileMessage(curPer, 5));
                                                ((TrackedMediaView) this.target).fireEvent(VastTrackingEvent.start);
                                            } else if (((TrackedMediaView) this.target).quartile == 1) {
                                                AdLogger.log(new QuartileMessage(curPer, 6));
                                                ((TrackedMediaView) this.target).fireEvent(VastTrackingEvent.firstQuartile);
                                            } else if (((TrackedMediaView) this.target).quartile == 2) {
                                                AdLogger.log(new QuartileMessage(curPer, 7));
                                                ((TrackedMediaView) this.target).fireEvent(VastTrackingEvent.midpoint);
                                            } else if (((TrackedMediaView) this.target).quartile == 3) {
                                                AdLogger.log(new QuartileMessage(curPer, 8));
                                                ((TrackedMediaView) this.target).fireEvent(VastTrackingEvent.thirdQuartile);
                                            }
                                            ((TrackedMediaView) this.target).quartile++;
                                        }
                                    }
                                }
                                // The callback with 1 is posted whenever the view passes the
                                // visibility test, even if the player is not ready or not playing;
                                // otherwise the callback with 0 is posted.
                                AdLogger.debug("MediaView is on screen");
                                UiThread.post(new VisibilityCallback(this, 1));
                            } catch (IllegalStateException e) {
                                ((TrackedMediaView) this.target).stopTracking();
                            }
                        } else {
                            UiThread.post(new VisibilityCallback(this, 0));
                        }
                    }
                } catch (Throwable th) {
                    // Any other throwable from the checks above also ends tracking.
                    TrackedMediaView mediaView = (TrackedMediaView) this.target;
                    mediaView.stopTracking();
                }
            }
        }
    }
}
