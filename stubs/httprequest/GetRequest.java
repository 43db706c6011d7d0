/* Stand-in for Crashlytics' GET request (Firebase is not served): its URL and headers. */
package httprequest;

import java.util.HashMap;
import java.util.Map;

public final class GetRequest {
    public final String url;
    public final Map<String, String> headers = new HashMap<>();

    public GetRequest(String url) {
        this.url = url;
    }
}
