// Stand-in for the performance library's network-request metric builder (not served): fills one metric, build() hands a copy to the transport.
package app.perf;

import app.transport.MetricsTransport;

public class RequestMetricBuilder {
    public final MetricsTransport transport;
    public final Metric metric = new Metric();

    public RequestMetricBuilder(MetricsTransport transport) {
        this.transport = transport;
    }

    public RequestMetricBuilder setUrl(String url) {
        metric.url = url;
        return this;
    }

    public RequestMetricBuilder setHttpMethod(String method) {
        metric.method = method;
        return this;
    }

    public RequestMetricBuilder setRequestStartTime(long micros) {
        metric.requestStartTime = micros;
        return this;
    }

    public RequestMetricBuilder setRequestPayloadSize(long bytes) {
        metric.requestPayloadSize = bytes;
        return this;
    }

    public RequestMetricBuilder setResponseCode(int code) {
        metric.responseCode = code;
        return this;
    }

    public RequestMetricBuilder setResponseContentType(String contentType) {
        // Stored as given; the library's builder drops a content type that is too long or not
        // printable ASCII.
        metric.contentType = contentType;
        return this;
    }

    public RequestMetricBuilder setResponsePayloadSize(long bytes) {
        metric.responsePayloadSize = bytes;
        return this;
    }

    public RequestMetricBuilder setResponseCompletedTime(long micros) {
        metric.responseCompletedTime = micros;
        return this;
    }

    /** Marks the request as failed on the client side (no usable response). */
    public RequestMetricBuilder setClientError() {
        metric.clientError = true;
        return this;
    }

    public Metric build() {
        Metric built = metric.copy();
        transport.log(built);
        return built;
    }

    /** One network request: times are microseconds, -1 is "not recorded". */
    public static final class Metric implements Cloneable {
        public String url;
        public String method;
        public String contentType;
        public int responseCode = -1;
        public long requestStartTime = -1;
        public long requestPayloadSize = -1;
        public long responseInitiatedTime = -1;
        public long responseCompletedTime = -1;
        public long responsePayloadSize = -1;
        public boolean clientError;

        public void setResponseInitiatedTime(long micros) {
            responseInitiatedTime = micros;
        }

        Metric copy() {
            try {
                return (Metric) clone();
            } catch (CloneNotSupportedException e) {
                throw new AssertionError(e);
            }
        }

        @Override
        public String toString() {
            return method + " " + url + " -> " + responseCode + " " + contentType + ", " + responsePayloadSize
                    + " bytes in " + responseCompletedTime + " us" + (clientError ? " (client error)" : "");
        }
    }
}
