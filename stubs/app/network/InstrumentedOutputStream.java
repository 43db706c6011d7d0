// Stand-in for the performance library's request-stream wrapper (not served): counts bytes, records the request size on close.
package app.network;

import com.google.firebase.perf.util.Timer;

import java.io.FilterOutputStream;
import java.io.IOException;
import java.io.OutputStream;

import app.perf.RequestMetricBuilder;

public class InstrumentedOutputStream extends FilterOutputStream {
    private final RequestMetricBuilder builder;
    private long bytesWritten;

    /**
     * The timer is dropped, so close records only the size; the library's stream also sets the
     * request-completed time.
     */
    public InstrumentedOutputStream(OutputStream out, RequestMetricBuilder builder, Timer timer) {
        super(out);
        this.builder = builder;
    }

    @Override
    public void write(int b) throws IOException {
        out.write(b);
        bytesWritten++;
    }

    @Override
    public void write(byte[] buffer, int offset, int length) throws IOException {
        out.write(buffer, offset, length);
        bytesWritten += length;
    }

    @Override
    public void close() throws IOException {
        builder.setRequestPayloadSize(bytesWritten);
        super.close();
    }
}
