/*
 * Tests three instrumented wrappers: one around HttpURLConnection, one around an async
 * HttpCallback and one around an Apache ResponseHandler. Each must pass the real result or
 * exception through to its caller and leave a metric in the shared MetricsTransport. A loopback
 * HttpServer started per test serves a fixed HTML page at /page and nothing else. open wraps a
 * connection to that server with a new Timer and a RequestMetricBuilder bound to the transport.
 * Tests then read transport.sent in order.
 */
package app.network;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import com.google.firebase.perf.util.Timer;
import com.sun.net.httpserver.HttpServer;

import app.http.HttpCall;
import app.http.HttpCallRequest;
import app.http.HttpCallResponse;
import app.http.HttpCallback;
import app.http.RequestUrl;
import app.http.internal.RealHttpCall;
import app.perf.RequestMetricBuilder;
import app.transport.MetricsTransport;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import org.apache.http.HttpVersion;
import org.apache.http.client.ResponseHandler;
import org.apache.http.entity.ByteArrayEntity;
import org.apache.http.entity.ContentType;
import org.apache.http.message.BasicHttpResponse;
import org.apache.http.util.EntityUtils;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class InstrumentedNetworkTest {
    /**
     * The body served at /page; its length is both the Content-Length the server declares and the
     * payload size each metric is expected to report.
     */
    private static final byte[] PAGE = "<html>mahjong</html>".getBytes(StandardCharsets.UTF_8);

    /**
     * Receives the built metrics. It is a fresh instance per test, since JUnit recreates the class
     * for each method.
     */
    private final MetricsTransport transport = new MetricsTransport();
    private HttpServer server;
    private String base;

    @Before
    public void setUp() throws IOException {
        // Port 0 lets the system choose a free loopback port, and a backlog of 0 takes the system
        // default.
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/page", exchange -> {
            exchange.getResponseHeaders().add("Content-Type", "text/html");
            // Declaring the exact length makes the response carry a Content-Length equal to the
            // size of PAGE.
            exchange.sendResponseHeaders(200, PAGE.length);
            exchange.getResponseBody().write(PAGE);
            exchange.close();
        });
        server.start();
        // The port is read after binding; base is reused both to build request URLs and as the
        // expected metric url.
        base = "http://localhost:" + server.getAddress().getPort();
    }

    @After
    public void tearDown() {
        // A delay of 0 stops the server at once and frees its port.
        server.stop(0);
    }

    private InstrumentedHttpConnection open(String path) throws IOException {
        HttpURLConnection connection = (HttpURLConnection) new URL(base + path).openConnection();
        return new InstrumentedHttpConnection(connection, new Timer(), new RequestMetricBuilder(transport));
    }

    @Test
    public void getThroughTheConnectionRecordsTheRequest() throws IOException {
        InstrumentedHttpConnection connection = open("/page");
        try (InputStream in = connection.getInputStream()) {
            assertEquals("<html>mahjong</html>", new String(in.readAllBytes(), StandardCharsets.UTF_8));
            // Nothing is sent while the stream is still open; recording waits for it to close.
            assertTrue(transport.sent.isEmpty());
        }

        // Closing the stream sends exactly one metric.
        assertEquals(1, transport.sent.size());
        RequestMetricBuilder.Metric metric = transport.sent.get(0);
        assertEquals(base + "/page", metric.url);
        assertEquals("GET", metric.method);
        assertEquals(200, metric.responseCode);
        assertEquals("text/html", metric.contentType);
        assertEquals(PAGE.length, metric.responsePayloadSize);
        // The start time must be positive, while the completion time is only required to be
        // non-negative.
        assertTrue(metric.requestStartTime > 0 && metric.responseCompletedTime >= 0);
        assertFalse(metric.clientError);
    }

    @Test
    public void anIOExceptionIsRecordedThenRethrown() throws IOException {
        // No context is registered for /missing, so the server answers 404.
        InstrumentedHttpConnection connection = open("/missing");

        // HttpURLConnection reports a 404 from getInputStream as FileNotFoundException, and the
        // wrapper must record the metric before letting that exception reach the caller.
        assertThrows(FileNotFoundException.class, connection::getInputStream);

        RequestMetricBuilder.Metric metric = transport.sent.get(0);
        assertEquals(404, metric.responseCode);
        // The exception path marks clientError along with the 404 code.
        assertTrue(metric.clientError);
    }

    @Test
    public void callbackRecordsAndForwardsResponseAndFailure() {
        List<Object> heard = new ArrayList<>();
        HttpCallback app = new HttpCallback() {
            @Override
            public void onFailure(HttpCall call, IOException e) {
                heard.add(e);
            }

            @Override
            public void onResponse(HttpCall call, HttpCallResponse response) {
                heard.add(response);
            }
        };
        // The call is never executed. The response and failure are handed straight to the callback
        // wrappers, so the server takes no part in this test.
        HttpCallRequest request = new HttpCallRequest(new RequestUrl(base + "/page"), "POST");
        HttpCall call = new RealHttpCall(request);
        HttpCallResponse response = new HttpCallResponse(request, 201, "application/json", 42);
        IOException failure = new IOException("reset");

        // Each wrapper gets the app callback, the transport, a timer and a start time, and the
        // start time given here is the one recorded: 1000 for the response and 2000 for the
        // failure.
        new InstrumentedCallback(app, transport, new Timer(), 1000L).onResponse(call, response);
        new InstrumentedCallback(app, transport, new Timer(), 2000L).onFailure(call, failure);

        // The app callback receives both events unchanged and in the order they were delivered.
        assertEquals(List.of(response, failure), heard);
        RequestMetricBuilder.Metric ok = transport.sent.get(0);
        assertEquals("POST " + base + "/page -> 201 application/json", ok.method + " " + ok.url + " -> "
                + ok.responseCode + " " + ok.contentType);
        assertEquals(42, ok.responsePayloadSize);
        assertEquals(1000L, ok.requestStartTime);
        RequestMetricBuilder.Metric failed = transport.sent.get(1);
        assertEquals(base + "/page", failed.url);
        assertEquals(2000L, failed.requestStartTime);
        // A failure has no response, so the code is -1 and clientError is set, while the url still
        // comes from the call's request.
        assertTrue(failed.clientError && failed.responseCode == -1);
    }

    @Test
    public void responseHandlerRecordsTheResponseAndReturnsTheDelegatesResult() throws IOException {
        // The response is built in memory, so only the handler wrapper's own recording is
        // exercised.
        BasicHttpResponse response = new BasicHttpResponse(HttpVersion.HTTP_1_1, 200, "OK");
        response.setEntity(new ByteArrayEntity(PAGE, ContentType.TEXT_HTML));
        // The delegate reads the body as a string, and the wrapper must return that value
        // unchanged.
        ResponseHandler<String> app = r -> EntityUtils.toString(r.getEntity());

        Object body = new InstrumentedResponseHandler(app, new Timer(), new RequestMetricBuilder(transport))
                .handleResponse(response);

        assertEquals("<html>mahjong</html>", body);
        RequestMetricBuilder.Metric metric = transport.sent.get(0);
        assertEquals(200, metric.responseCode);
        // ContentType.TEXT_HTML carries an ISO-8859-1 charset, and the metric keeps the full
        // header value including that parameter.
        assertEquals("text/html; charset=ISO-8859-1", metric.contentType);
        assertEquals(PAGE.length, metric.responsePayloadSize);
    }
}
