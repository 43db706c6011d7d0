/*
 * Covers several small VAST helpers: CachedFile ordering, the fetch and process threads that call
 * a VastLoader, and the screen broadcasts that ScreenState and VisibilityObserver follow. It also
 * covers VastLogger's tag and message format and the VastTrackingEvent names. ScreenState.screenOn
 * is static, so its value is shared between tests.
 */
package vast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.util.Log;

import io.bidmachine.iab.vast.processor.VastAd;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import loading.VastLoadCallback;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import visibility.VisibilityObserver;

@RunWith(RobolectricTestRunner.class)
public class VastTest {
    private final Context context = RuntimeEnvironment.getApplication();

    private static CachedFile cached(long lastModified) {
        CachedFile file = new CachedFile();
        file.lastModified = lastModified;
        return file;
    }

    @Test
    public void cachedFilesSortNewestFirst() {
        // The extreme timestamps mean the newest-first order must hold even where the difference
        // of two times would overflow a long.
        CachedFile old = cached(100), newest = cached(Long.MAX_VALUE), oldest = cached(Long.MIN_VALUE);
        List<CachedFile> files = new ArrayList<>(List.of(old, oldest, newest));
        Collections.sort(files);
        assertEquals(List.of(newest, old, oldest), files);
    }

    @Test
    public void threadsRunTheLoaderOnThemselves() throws InterruptedException {
        List<String> calls = Collections.synchronizedList(new ArrayList<>());
        VastAd ad = new VastAd();
        // The anonymous loader only records which method ran, on which thread and with which ad,
        // so each thread's routing can be checked.
        VastLoader loader = new VastLoader() {
            @Override
            public void fetch(Context c, String key, VastLoadCallback callback) {
                calls.add("fetch " + key + " on " + Thread.currentThread().getName());
            }

            @Override
            public void process(Context c, VastAd vastAd, VastLoadCallback callback) {
                calls.add("process " + (vastAd == ad) + " on " + Thread.currentThread().getName());
            }
        };
        // The callback is null because the recording fetch never uses it. join makes the fetch
        // complete before the process thread starts, so the call list stays in order.
        Thread fetch = new FetchThread(loader, context, "key-1", null);
        fetch.setName("fetcher");
        fetch.start();
        fetch.join();
        Thread process = new VastAdThread(loader, context);
        process.setName("processor");
        // The process thread is expected to pass the loader's vastAd to process, so the ad is set
        // before start, and the record must show true.
        loader.vastAd = ad;
        process.start();
        process.join();
        assertEquals(List.of("fetch key-1 on fetcher", "process true on processor"), calls);
    }

    @Test
    public void screenBroadcastsReachTheObservers() {
        int[] changes = {0};
        // Building the observer is expected to register for screen broadcasts. The lambda counts
        // each change it reports.
        new VisibilityObserver(context, () -> changes[0]++);

        context.sendBroadcast(new Intent(Intent.ACTION_SCREEN_OFF));
        // Broadcasts are delivered on the main looper, so it is idled before ScreenState and the
        // count are checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(ScreenState.screenOn);
        assertEquals(1, changes[0]);

        context.sendBroadcast(new Intent(Intent.ACTION_SCREEN_ON));
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(ScreenState.screenOn);
        assertEquals(2, changes[0]);
    }

    @Test
    public void vastLogAndTrackingEventNames() {
        // The debug message is formatted with its arguments, and both levels log under the tag
        // VastLog with the prefix "[Player] ".
        VastLogger.debug("Player", "loaded %d of %s", 3, "4");
        VastLogger.error("Player", "failed");
        List<ShadowLog.LogItem> logs = ShadowLog.getLogsForTag("VastLog");
        assertEquals(Log.DEBUG, logs.get(0).type);
        assertEquals("[Player] loaded 3 of 4", logs.get(0).msg);
        assertEquals(Log.ERROR, logs.get(1).type);
        assertEquals("[Player] failed", logs.get(1).msg);

        // The constant names match the VAST event names exactly, so valueOf and name() round-trip
        // them.
        assertEquals(VastTrackingEvent.firstQuartile, VastTrackingEvent.valueOf("firstQuartile"));
        assertEquals("thirdQuartile", VastTrackingEvent.thirdQuartile.name());
    }
}
