/* Stand-in for Crashlytics' HTTP response (Firebase is not served). */
package responses;

public final class HttpResult {
    public final int code;
    public final String body;

    public HttpResult(int code, String body) {
        this.code = code;
        this.body = body;
    }
}
