// Stand-in for an HTTP client's async callback (renamed, not served).
package app.http;

import java.io.IOException;

public interface HttpCallback {
    void onFailure(HttpCall call, IOException e);

    void onResponse(HttpCall call, HttpCallResponse response);
}
