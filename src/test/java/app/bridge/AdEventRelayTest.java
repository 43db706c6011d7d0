/*
 * Exercises AdEventRelay, which each test builds with a different constructor for a different
 * role: a SCTE-35 section reader, a development-platform probe, a settings request, an extractor
 * factory, a URL template and scheduler config, a deep-link handler and an ad view relay. Tests
 * run under Robolectric on the application from RuntimeEnvironment. Intents that get started are
 * read back through shadows, and work posted to the main looper runs only when that looper is
 * idled. The deep-link test pings a local HttpServer bound to a free port.
 */
package app.bridge;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.ClipDescription;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.res.Resources;
import android.net.Uri;
import android.os.Looper;

import com.sun.net.httpserver.HttpServer;

import java.net.InetSocketAddress;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import adactions.AdAction;
import adevents.AdEventListener;
import adview.AdController;
import appinfo.ContextHolder;
import crashcommon.InstallationIdProvider;
import extraction.TrackSink;
import extractors.MediaExtractor;
import failures.AdFailure;
import formats.TrackFormat;
import httprequest.GetRequest;
import io.bidmachine.u1_2;
import mediabase.ParsableBytes;
import mediabase.TimestampOffsetTracker;
import responses.HttpResult;
import sdkstate.SdkContext;
import sections.TrackIdSource;
import settings.SettingsRequestData;

@RunWith(RobolectricTestRunner.class)
public class AdEventRelayTest {
    private final Application app = RuntimeEnvironment.getApplication();

    /**
     * A MediaExtractor with the public String constructor that the factory test asks AdEventRelay
     * to call.
     */
    public static final class Extractor implements MediaExtractor {
        public Extractor(String name) {
        }
    }

    @Test
    public void scte35SectionsBecomeSamplesOnceTimesAreKnown() {
        List<Object> out = new ArrayList<>();
        TrackSink sink = new TrackSink() {
            @Override public void format(TrackFormat format) { out.add(format.sampleMimeType + "@" + format.subsampleOffsetUs); }
            @Override public void sampleData(int length, ParsableBytes data) { out.add(length); }
            @Override public void sampleMetadata(long timeUs, int flags, int size, int offset, Object cryptoData) { out.add(timeUs + "/" + flags); }
        };
        AdEventRelay reader = new AdEventRelay("application/x-scte35");
        TimestampOffsetTracker adjuster = new TimestampOffsetTracker(0);
        // The output factory records "id:type" before returning the sink; the expected "1:5" is
        // recorded by this call with TrackIdSource(1, 1).
        reader.initialize(adjuster, (id, type) -> { out.add(id + ":" + type); return sink; }, new TrackIdSource(1, 1));
        // This section is consumed before the adjuster knows any time, and it yields no sample: no
        // length or metadata appears ahead of the format with offset 1000.
        reader.consume(new ParsableBytes(new byte[3]));
        // Offset 1000 and last unadjusted time 5000 make the times known: later sections produce a
        // format with subsample offset 1000 and samples at 5000 + 1000 = 6000 us, with flag 1.
        adjuster.offsetUs = 1000;
        adjuster.lastUnadjustedUs = 5000;
        reader.consume(new ParsableBytes(new byte[3]));
        reader.consume(new ParsableBytes(new byte[2]));

        // The list holds the track, the format with unknown offset Long.MAX_VALUE, the format with
        // offset 1000, and then the length and metadata of the 3-byte and 2-byte sections.
        assertEquals(List.of("1:5", "application/x-scte35@" + Long.MAX_VALUE, "application/x-scte35@1000", 3, "6000/1", 2, "6000/1"), out);
    }

    @Test
    public void developmentPlatformIsUnityOrNone() {
        Resources base = app.getResources();
        Resources unity = new Resources(base.getAssets(), base.getDisplayMetrics(), base.getConfiguration()) {
            // Only the unity_version name gets a nonzero id, and every id reads as the same
            // version string, so the probe finds the platform.
            @Override public int getIdentifier(String name, String type, String pkg) { return name.equals("com.google.firebase.crashlytics.unity_version") ? 0x7f0f0001 : 0; }
            @Override public String getString(int id) { return "2022.3.1f1"; }
        };
        Context context = new ContextWrapper(app) {
            @Override public Resources getResources() { return unity; }
        };
        AdEventRelay detected = new AdEventRelay(new ContextHolder(context));
        assertEquals("Unity", detected.primary);
        assertEquals("2022.3.1f1", detected.secondary);
        // The bare application has no such resource, so both primary and secondary stay null.
        AdEventRelay none = new AdEventRelay(new ContextHolder(app));
        assertNull(none.primary);
        assertNull(none.secondary);
    }

    @Test
    public void settingsRequestAndResponse() throws Exception {
        AdEventRelay call = new AdEventRelay("https://settings.test/app", null);
        // Status 203 counts as success and parses to a JSON object with ttl 7. Status 204 gives
        // null even with a valid body, and status 200 with a non-JSON body gives null rather than
        // throwing.
        assertEquals(7, call.parseSettingsResponse(new HttpResult(203, "{\"ttl\":7}")).getInt("ttl"));
        assertNull(call.parseSettingsResponse(new HttpResult(204, "{}")));
        assertNull(call.parseSettingsResponse(new HttpResult(200, "not json")));
        // A null URL is refused at construction time with IllegalArgumentException.
        assertThrows(IllegalArgumentException.class, () -> new AdEventRelay((String) null, null));

        SettingsRequestData data = new SettingsRequestData();
        data.buildVersion = "12";
        data.displayVersion = "1.2";
        data.source = 4;
        data.instanceId = "";
        data.googleAppId = "1:2:android:3";
        data.installationIdProvider = (InstallationIdProvider) () -> new InstallationIdProvider.Ids("fid");
        // The empty instanceId adds no query entry, so the map holds exactly build_version,
        // display_version and source, each as a string: source 4 becomes "4".
        assertEquals(Map.of("build_version", "12", "display_version", "1.2", "source", "4"), AdEventRelay.settingsQueryParams(data));
        GetRequest request = new GetRequest("https://settings.test/app");
        AdEventRelay.applySettingsHeaders(request, data);
        // The provider's id "fid" goes to the installation id header, and the app id is copied
        // into its own header unchanged.
        assertEquals("fid", request.headers.get("X-CRASHLYTICS-INSTALLATION-ID"));
        assertEquals("1:2:android:3", request.headers.get("X-CRASHLYTICS-GOOGLE-APP-ID"));
        // No device model header is sent for this data.
        assertTrue(!request.headers.containsKey("X-CRASHLYTICS-DEVICE-MODEL"));
    }

    @Test
    public void extensionExtractorIsMadeOrAbsent() {
        // The supplier gives the String constructor, and createExtractor("ts") calls it to return
        // a new Extractor.
        assertTrue(new AdEventRelay(() -> Extractor.class.getConstructor(String.class)).createExtractor("ts") instanceof Extractor);
        int[] asked = {0};
        AdEventRelay absent = new AdEventRelay(() -> {
            asked[0]++;
            throw new ClassNotFoundException("extension");
        });
        // When the supplier throws ClassNotFoundException, the relay returns null instead of an
        // extractor.
        assertNull(absent.createExtractor());
        assertNull(absent.createExtractor());
        // The supplier was asked only once over the two calls, so the relay remembers that the
        // class is absent.
        assertEquals(1, asked[0]);
        // A SecurityException is not taken as absence: createExtractor throws a RuntimeException.
        assertThrows(RuntimeException.class, () -> new AdEventRelay(() -> { throw new SecurityException(); }).createExtractor());
    }

    @Test
    public void urlTemplateAndSchedulerConfig() {
        AdEventRelay template = new AdEventRelay(List.of("seg-", "-", "-", "-", ".m4s"), List.of(1, 2, 3, 4), List.of("", "%05d", "%d", "%x"), 0);
        // The identifiers interleave with the five literal pieces, each formatted by its own
        // format, and an empty format inserts the string as it is. Traced: id 1 gives video, %05d
        // turns 7 into 00007, %d gives 9 and %x turns 255 into ff.
        assertEquals("seg-video-00007-9-ff.m4s", template.formatTemplate(9, "video", 7, 255));

        // A given delta comes back unchanged, 30000, in the built settings.
        assertEquals(Long.valueOf(30000), new AdEventRelay(30000L, 86400000L, Set.of(), 0).buildSettings().delta);
        IllegalStateException e = assertThrows(IllegalStateException.class, () -> new AdEventRelay(null, 86400000L, null, 0).buildSettings());
        // A null delta and null flags fail only at buildSettings, whose message names both, delta
        // before flags.
        assertEquals("Missing required properties: delta flags", e.getMessage());
    }

    @Test
    public void deepLinkPingsTrackingUrlOrOpensFallback() throws Exception {
        LinkedBlockingQueue<String> agents = new LinkedBlockingQueue<>();
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/ping", exchange -> {
            agents.add(exchange.getRequestHeaders().getFirst("User-Agent"));
            exchange.sendResponseHeaders(204, -1);
            exchange.close();
        });
        server.start();
        try {
            // The static SdkContext.application must be set for the handler, and the finally block
            // clears it so later tests don't inherit it.
            SdkContext.application = new SdkContext(app);
            // The tracking URL is encoded with a leading space, and the request must still reach
            // /ping.
            Uri link = Uri.parse("app://open?primaryTrackingUrl=" + Uri.encode(" http://127.0.0.1:" + server.getAddress().getPort() + "/ping")
                    + "&fallbackUrl=" + Uri.encode("https://store.test/app"));
            List<Object> results = new ArrayList<>();
            AdEventRelay handler = new AdEventRelay(app, link, results::add);
            handler.execute(true);
            // The ping must carry the SDK's user agent; the ten-second poll lets the request
            // arrive off the test thread.
            assertEquals(io.bidmachine.UserAgentManager.getUserAgent(app), agents.poll(10, TimeUnit.SECONDS));
            handler.execute(false);
            new AdEventRelay(app, Uri.parse("app://open"), results::add).execute(false);
            // Idling the main looper delivers the callbacks posted there before the results are
            // checked.
            shadowOf(Looper.getMainLooper()).idle();

            // Both calls on the full link report true, and the link with neither parameter reports
            // false.
            assertEquals(List.of(true, true, false), results);
            // The one activity started opens the fallback URL.
            assertEquals("https://store.test/app", shadowOf(app).getNextStartedActivity().getDataString());
        } finally {
            SdkContext.application = null;
            server.stop(0);
        }
    }

    @Test
    public void adViewCallbacksAreForwarded() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        LinkedBlockingQueue<String> events = new LinkedBlockingQueue<>();
        AdEventListener listener = new AdEventListener() {
            @Override public void onAdClicked() { events.add("clicked"); }
            @Override public void onAdExpired() { events.add("expired"); }
            @Override public void onAdLoadFailed(String error) { events.add("loadFailed " + error); }
            @Override public void onAdShown() { events.add("shown"); }
            @Override public void onAdShowFailed(String error) { events.add("showFailed " + error); }
        };
        AdEventRelay view = new AdEventRelay(activity, listener, null, 0);
        // The click URL has spaces around it: the listener hears clicked, and the started
        // activity's data shows the URL trimmed.
        view.onClickUrl(" https://ad.test/click ", null);
        view.onShown();
        // A load failure reaches the listener as "code: message", here "3: no fill"; an expiry
        // passes only the event on.
        view.onLoadFailed(new AdFailure(3, "no fill"));
        view.onExpired(new AdFailure(4, "expired"));
        assertEquals(List.of("clicked", "shown", "loadFailed 3: no fill", "expired"), new ArrayList<>(events));
        assertEquals("https://ad.test/click", shadowOf(activity).getNextStartedActivity().getDataString());

        events.clear();
        u1_2 viewEvents = new u1_2() {
            @Override public void a() { events.add("closed"); }
            @Override public void b() { events.add("shownClosed"); }
            @Override public void c() { events.add("loaded"); }
        };
        AdEventRelay closing = new AdEventRelay(activity, viewEvents, (impressions.ImpressionTracker) () -> events.add("impression"), 0);
        AdController controller = new AdController();
        // With shown set before the close, onViewClosed reports shownClosed as well as closed.
        controller.shown.set(true);
        closing.onViewLoaded(controller);
        closing.onViewClosed(controller);
        closing.onViewAction(controller, new AdAction(new Intent("app.action.REWARD")));
        assertEquals("loaded", events.poll());
        // The three events after loaded are compared as a set because their order isn't fixed, and
        // the last poll waits up to five seconds for a late arrival.
        assertEquals(Set.of("shownClosed", "closed", "impression"), Set.of(events.poll(), events.poll(), events.poll(5, TimeUnit.SECONDS)));
        // onViewAction starts the action's intent over the activity.
        assertEquals("app.action.REWARD", shadowOf(activity).getNextStartedActivity().getAction());

        Uri content = Uri.parse("content://media/1");
        Uri page = Uri.parse("https://media.test/1");
        ClipDescription description = new ClipDescription("gif", new String[] {"image/gif"});
        // Each getter of this relay returns the very object passed to its constructor.
        AdEventRelay info = new AdEventRelay(content, description, page, 0);
        assertSame(content, info.getContentUri());
        assertSame(description, info.getDescription());
        assertSame(page, info.getLinkUri());
    }
}
