// Stand-in for the performance library's response-stream wrapper (not served): counts bytes, finishes the metric on close.
package app.network;

import com.google.firebase.perf.util.Timer;

import java.io.FilterInputStream;
import java.io.IOException;
import java.io.InputStream;

import app.perf.RequestMetricBuilder;

public class InstrumentedInputStream extends FilterInputStream {
    private final RequestMetricBuilder builder;
    private final Timer timer;
    private long bytesRead;
    private boolean finished;

    public InstrumentedInputStream(InputStream in, RequestMetricBuilder builder, Timer timer) {
        super(in);
        this.builder = builder;
        this.timer = timer;
    }

    @Override
    public int read() throws IOException {
        int b = in.read();
        // Reaching the end of the stream finishes nothing here; the library's wrapper also records
        // completion and builds the metric when a read returns -1.
        if (b != -1) {
            bytesRead++;
        }
        return b;
    }

    @Override
    public int read(byte[] buffer, int offset, int length) throws IOException {
        int n = in.read(buffer, offset, length);
        if (n > 0) {
            bytesRead += n;
        }
        return n;
    }

    @Override
    public long skip(long n) throws IOException {
        long skipped = in.skip(n);
        bytesRead += skipped;
        return skipped;
    }

    @Override
    public boolean markSupported() {
        return false;
    }

    @Override
    public void close() throws IOException {
        try {
            in.close();
        } finally {
            if (!finished) {
                finished = true;
                builder.setResponsePayloadSize(bytesRead);
                builder.setResponseCompletedTime(timer.c());
                builder.build();
            }
        }
    }
}
