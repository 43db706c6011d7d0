// Stand-in for an HTTP client's response (renamed, not served): its request, code and body type and length.
package app.http;

public class HttpCallResponse {
    public final HttpCallRequest request;
    public final int code;
    public final String contentType;
    /** Body length in bytes, or -1 when unknown. */
    public final long contentLength;

    public HttpCallResponse(HttpCallRequest request, int code, String contentType, long contentLength) {
        this.request = request;
        this.code = code;
        this.contentType = contentType;
        this.contentLength = contentLength;
    }
}
