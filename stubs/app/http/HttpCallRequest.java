// Stand-in for an HTTP client's request (renamed, not served): url and method.
package app.http;

public class HttpCallRequest {
    public final RequestUrl url;
    public final String method;

    public HttpCallRequest(RequestUrl url, String method) {
        this.url = url;
        this.method = method;
    }
}
