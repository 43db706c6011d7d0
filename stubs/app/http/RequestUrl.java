// Stand-in for an HTTP client's URL type (renamed, not served): a parsed http(s) URL.
package app.http;

import java.net.MalformedURLException;
import java.net.URL;

public class RequestUrl {
    private final URL url;

    public RequestUrl(String url) {
        try {
            this.url = new URL(url);
        } catch (MalformedURLException e) {
            throw new IllegalArgumentException(e);
        }
    }

    public URL toUrl() {
        return url;
    }
}
