// Stand-in for the performance library's HTTP-client hook (not served): records one finished call.
package com.google.firebase.perf.network;

import app.http.HttpCallRequest;
import app.http.HttpCallResponse;
import app.perf.RequestMetricBuilder;

public class FirebasePerfOkHttpClient {

    /** Fills the metric from the response and its request, then builds it. */
    public static void a(HttpCallResponse response, RequestMetricBuilder builder, long startMicros, long durationMicros) {
        HttpCallRequest request = response.request;
        builder.setUrl(request.url.toUrl().toString());
        builder.setHttpMethod(request.method);
        builder.setResponseCode(response.code);
        if (response.contentType != null) {
            builder.setResponseContentType(response.contentType);
        }
        if (response.contentLength >= 0) {
            builder.setResponsePayloadSize(response.contentLength);
        }
        builder.setRequestStartTime(startMicros);
        builder.setResponseCompletedTime(durationMicros);
        builder.build();
    }
}
