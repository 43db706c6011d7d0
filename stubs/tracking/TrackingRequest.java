/* Stand-in for an ad SDK's tracking ping (the SDK is not served): one GET in the background. */
package tracking;

import java.net.HttpURLConnection;
import java.net.URL;
import java.util.HashMap;
import java.util.Map;

public final class TrackingRequest {
    public final String url;
    public final Map<String, String> headers = new HashMap<>();

    public TrackingRequest(String url) {
        this.url = url;
    }

    public void send() {
        new Thread(() -> {
            try {
                HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
                for (Map.Entry<String, String> header : headers.entrySet()) {
                    connection.setRequestProperty(header.getKey(), header.getValue());
                }
                connection.getResponseCode();
                connection.disconnect();
            } catch (Exception e) {
                // A ping that fails is dropped.
            }
        }).start();
    }
}
