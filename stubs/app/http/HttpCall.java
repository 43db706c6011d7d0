// Stand-in for an HTTP client's call type (renamed, not served): one request that is or was sent.
package app.http;

public interface HttpCall {
}
