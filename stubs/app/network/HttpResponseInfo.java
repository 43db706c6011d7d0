// Stand-in for the performance library's Apache-response reader (not served): size and type from the response entity.
package app.network;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;

public class HttpResponseInfo {

    /** The declared body length, or null when there is no body or it is not known (e.g. chunked). */
    public static Long getContentLength(HttpResponse response) {
        HttpEntity entity = response.getEntity();
        if (entity == null || entity.getContentLength() < 0) {
            return null;
        }
        return entity.getContentLength();
    }

    public static String getContentType(HttpResponse response) {
        HttpEntity entity = response.getEntity();
        if (entity == null || entity.getContentType() == null) {
            return null;
        }
        return entity.getContentType().getValue();
    }
}
