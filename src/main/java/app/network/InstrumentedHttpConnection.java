/*
 * Wraps an HttpURLConnection, mirrors its calls and fills one shared RequestMetricBuilder with the
 * URL, method, start time, response code, content type and size. requestStartTime and
 * responseStartTime start at -1 as "not yet recorded" markers, so the first call that needs one
 * stamps it and later calls leave it alone. Body accessors return streams wrapped in
 * InstrumentedInputStream or InstrumentedOutputStream, each given the same builder and timer;
 * content that is not a stream completes and builds the metric at once. IOExceptions from the
 * connection are passed to CommonHelpers.recordError and then rethrown unchanged.
 */
package app.network;

import com.google.firebase.perf.util.Timer;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;

import app.logging.Logger;
import app.perf.RequestMetricBuilder;
import app.state.CommonHelpers;

public final class InstrumentedHttpConnection
{
    public static final Logger LOGGER = Logger.getInstance();
    public final HttpURLConnection connection;
    public final RequestMetricBuilder metrics;
    public long requestStartTime;
    public long responseStartTime;
    public final Timer timer;

    public InstrumentedHttpConnection(HttpURLConnection httpurlconnection, Timer timer1, RequestMetricBuilder builder)
    {
        requestStartTime = -1L;
        responseStartTime = -1L;
        connection = httpurlconnection;
        metrics = builder;
        timer = timer1;
        // The URL is taken at construction, so the metric holds it even if no other method is ever
        // called.
        builder.setUrl(httpurlconnection.getURL().toString());
    }

    /**
     * Stamps the request start once and records the HTTP method; every response-side accessor
     * calls this first.
     */
    public void recordRequestMethod()
    {
        // -1 means no start yet; the guard keeps the first stamp when several accessors run in
        // sequence.
        if (requestStartTime == -1L)
        {
            timer.f();
            requestStartTime = timer.b;
            metrics.setRequestStartTime(requestStartTime);
        }
        String s = connection.getRequestMethod();
        if (s != null)
        {
            metrics.setHttpMethod(s);
            return;
        }
        // With no method set, the method is inferred from doOutput: a connection that writes a
        // body is reported as POST, otherwise as GET.
        if (connection.getDoOutput())
        {
            metrics.setHttpMethod("POST");
            return;
        } else
        {
            metrics.setHttpMethod("GET");
            return;
        }
    }

    public void connect()
        throws IOException
    {
        // Uses the same once-only stamping as recordRequestMethod, so whichever of the two runs
        // first sets the start time.
        if (requestStartTime == -1L)
        {
            timer.f();
            requestStartTime = timer.b;
            metrics.setRequestStartTime(requestStartTime);
        }
        try
        {
            connection.connect();
            return;
        }
        catch (IOException ioexception)
        {
            // The failure is recorded before rethrowing, so the caller still receives the original
            // exception.
            CommonHelpers.recordError(timer, metrics, metrics);
            throw ioexception;
        }
    }

    @Override
    public boolean equals(Object obj)
    {
        return connection.equals(obj);
    }

    public Object getContent()
        throws IOException
    {
        recordRequestMethod();
        HttpURLConnection httpurlconnection = connection;
        // The response code is fetched and stored before the body is requested.
        int i = httpurlconnection.getResponseCode();
        RequestMetricBuilder builder = metrics;
        builder.setResponseCode(i);
        Object obj;
        try
        {
            obj = httpurlconnection.getContent();
        }
        catch (IOException ioexception)
        {
            CommonHelpers.recordError(timer, builder, builder);
            throw ioexception;
        }
        // A stream body is wrapped and handed the builder and timer, so the metric is not built
        // here; any other content object is finished now with its content type, the Content-Length
        // value (-1 when the header is absent), a completion reading and build().
        if (obj instanceof InputStream)
        {
            builder.setResponseContentType(httpurlconnection.getContentType());
            obj = new InstrumentedInputStream((InputStream) obj, builder, timer);
        } else
        {
            builder.setResponseContentType(httpurlconnection.getContentType());
            builder.setResponsePayloadSize(httpurlconnection.getContentLength());
            builder.setResponseCompletedTime(timer.c());
            builder.build();
        }
        return obj;
    }

    /**
     * Same flow as getContent(), except that the accepted types are passed through to the
     * connection.
     */
    public Object getContent(Class aclass[])
        throws IOException
    {
        recordRequestMethod();
        HttpURLConnection httpurlconnection = connection;
        int i = httpurlconnection.getResponseCode();
        RequestMetricBuilder builder = metrics;
        builder.setResponseCode(i);
        Object obj;
        try
        {
            obj = httpurlconnection.getContent(aclass);
        }
        catch (IOException ioexception)
        {
            CommonHelpers.recordError(timer, builder, builder);
            throw ioexception;
        }
        if (obj instanceof InputStream)
        {
            builder.setResponseContentType(httpurlconnection.getContentType());
            obj = new InstrumentedInputStream((InputStream) obj, builder, timer);
        } else
        {
            builder.setResponseContentType(httpurlconnection.getContentType());
            builder.setResponsePayloadSize(httpurlconnection.getContentLength());
            builder.setResponseCompletedTime(timer.c());
            builder.build();
        }
        return obj;
    }

    /**
     * Error responses still get a response code in the metric; a failure to read it is only
     * logged, because this method declares no IOException.
     */
    public InputStream getErrorStream()
    {
        HttpURLConnection httpurlconnection = connection;
        RequestMetricBuilder builder = metrics;
        recordRequestMethod();
        try
        {
            builder.setResponseCode(httpurlconnection.getResponseCode());
        }
        catch (IOException ioexception)
        {
            LOGGER.debug("IOException thrown trying to obtain the response code");
        }
        // getErrorStream returns null when there is no error body, and that null is passed back
        // unwrapped.
        InputStream errorStream = httpurlconnection.getErrorStream();
        if (errorStream != null)
        {
            return new InstrumentedInputStream(errorStream, builder, timer);
        } else
        {
            return errorStream;
        }
    }

    public InputStream getInputStream()
        throws IOException
    {
        recordRequestMethod();
        HttpURLConnection httpurlconnection = connection;
        int i = httpurlconnection.getResponseCode();
        RequestMetricBuilder builder = metrics;
        builder.setResponseCode(i);
        // The content type is recorded before the stream is opened, so it is present even if
        // opening fails.
        builder.setResponseContentType(httpurlconnection.getContentType());

        try
        {
            InputStream inputstream = httpurlconnection.getInputStream();
            if (inputstream != null)
            {
                return new InstrumentedInputStream(inputstream, builder, timer);
            }
            return inputstream;
        }
        catch (IOException ioexception)
        {
            CommonHelpers.recordError(timer, builder, builder);
            throw ioexception;
        }
    }

    /**
     * Unlike the read-side methods, this neither stamps the request start nor records the method.
     */
    public OutputStream getOutputStream()
        throws IOException
    {
        RequestMetricBuilder builder = metrics;

        try
        {
            OutputStream outputstream = connection.getOutputStream();
            if (outputstream != null)
            {
                return new InstrumentedOutputStream(outputstream, builder, timer);
            }
            return outputstream;
        }
        catch (IOException ioexception)
        {
            CommonHelpers.recordError(timer, builder, builder);
            throw ioexception;
        }
    }

    public int getResponseCode()
        throws IOException
    {
        recordRequestMethod();
        // The response-initiated time is set on the first response-code or message query only;
        // later queries keep the first value.
        if (responseStartTime == -1L)
        {
            responseStartTime = timer.c();
            metrics.metric.setResponseInitiatedTime(responseStartTime);
        }

        try
        {
            int i = connection.getResponseCode();
            metrics.setResponseCode(i);
            return i;
        }
        catch (IOException ioexception)
        {
            CommonHelpers.recordError(timer, metrics, metrics);
            throw ioexception;
        }
    }

    public String getResponseMessage()
        throws IOException
    {
        HttpURLConnection httpurlconnection = connection;
        recordRequestMethod();
        if (responseStartTime == -1L)
        {
            responseStartTime = timer.c();
            metrics.metric.setResponseInitiatedTime(responseStartTime);
        }
        RequestMetricBuilder builder = metrics;
        try
        {
            String s = httpurlconnection.getResponseMessage();
            // The response code is stored here as well, so the metric has it when only the message
            // is asked for.
            builder.setResponseCode(httpurlconnection.getResponseCode());
            return s;
        }
        catch (IOException ioexception)
        {
            CommonHelpers.recordError(timer, builder, builder);
            throw ioexception;
        }
    }

    /**
     * Identity methods forward to the wrapped connection, so the wrapper hashes and prints like
     * it.
     */
    @Override
    public int hashCode()
    {
        return connection.hashCode();
    }

    @Override
    public String toString()
    {
        return connection.toString();
    }

}
