// Stand-in for an HTTP client's call (renamed, not served): holds the request it sends.
package app.http.internal;

import app.http.HttpCall;
import app.http.HttpCallRequest;

public class RealHttpCall implements HttpCall {
    public final HttpCallRequest request;

    public RealHttpCall(HttpCallRequest request) {
        this.request = request;
    }
}
