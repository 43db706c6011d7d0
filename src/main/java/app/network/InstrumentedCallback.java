/*
 * Wraps an asynchronous HTTP callback so that the outcome of each call is recorded into a request
 * metric before the wrapped callback runs. The constructor builds a fresh RequestMetricBuilder on
 * the given transport and keeps the caller's start time and timer. onFailure fills in whatever URL
 * and method the request carries, sets the start time and passes the builder to
 * CommonHelpers.recordError. onResponse hands the response, builder, start time and a timer
 * reading to a helper. On both paths the delegate is called last.
 */
package app.network;

import com.google.firebase.perf.network.FirebasePerfOkHttpClient;
import com.google.firebase.perf.util.Timer;

import app.http.HttpCall;
import app.http.HttpCallRequest;
import app.http.HttpCallResponse;
import app.http.HttpCallback;
import app.http.RequestUrl;
import app.http.internal.RealHttpCall;
import app.perf.RequestMetricBuilder;
import app.state.CommonHelpers;
import app.transport.MetricsTransport;

import java.io.IOException;

public final class InstrumentedCallback
    implements HttpCallback
{
    public final HttpCallback delegate;
    public final RequestMetricBuilder metrics;
    public final long startTime;
    public final Timer timer;

    public InstrumentedCallback(HttpCallback callback, MetricsTransport transport, Timer timer1, long l)
    {
        delegate = callback;
        metrics = new RequestMetricBuilder(transport);
        startTime = l;
        timer = timer1;
    }

    @Override
    public final void onFailure(HttpCall call, IOException ioexception)
    {
        // Precondition: the call must be a RealHttpCall, or the cast throws ClassCastException and
        // the delegate is never notified.
        HttpCallRequest request = ((RealHttpCall)call).request;
        RequestMetricBuilder builder = metrics;
        if (request != null)
        {
            RequestUrl url = request.url;
            if (url != null)
            {
                builder.setUrl(url.toUrl().toString());
            }
            String method = request.method;
            if (method != null)
            {
                builder.setHttpMethod(method);
            }
        }
        builder.setRequestStartTime(startTime);
        CommonHelpers.recordError(timer, builder, builder);
        delegate.onFailure(call, ioexception);
    }

    @Override
    public final void onResponse(HttpCall call, HttpCallResponse response)
    {
        FirebasePerfOkHttpClient.a(response, metrics, startTime, timer.c());
        delegate.onResponse(call, response);
    }
}
