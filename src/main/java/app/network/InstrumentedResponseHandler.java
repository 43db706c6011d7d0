/*
 * Wraps an Apache HttpClient ResponseHandler so that each response completes its request metric
 * before the wrapped handler sees it. handleResponse records the completion time and status code,
 * plus the body length and content type when HttpResponseInfo supplies them, then builds the
 * metric and returns whatever the wrapped handler returns. Because build() runs first, an
 * exception from the wrapped handler does not undo the recorded metric.
 */
package app.network;

import com.google.firebase.perf.util.Timer;

import java.io.IOException;

import org.apache.http.HttpResponse;
import org.apache.http.client.ResponseHandler;

import app.perf.RequestMetricBuilder;

public final class InstrumentedResponseHandler
    implements ResponseHandler
{
    public final ResponseHandler handler;

    public final Timer timer;
    public final RequestMetricBuilder metrics;

    public InstrumentedResponseHandler(ResponseHandler responsehandler, Timer timer1, RequestMetricBuilder builder)
    {
        handler = responsehandler;
        timer = timer1;
        metrics = builder;
    }

    @Override
    public final Object handleResponse(final HttpResponse response)
        throws IOException
    {
        metrics.setResponseCompletedTime(timer.c());
        metrics.setResponseCode(response.getStatusLine().getStatusCode());
        final Long networkResponseSize = HttpResponseInfo.getContentLength(response);
        if (networkResponseSize != null)
        {
            metrics.setResponsePayloadSize(networkResponseSize.longValue());
        }
        final String mime = HttpResponseInfo.getContentType(response);
        if (mime != null)
        {
            metrics.setResponseContentType(mime);
        }
        metrics.build();
        return handler.handleResponse(response);
    }
}
