/* Stand-in for Media3's TsExtractor (Media3 is not served): its readers by PID, from the PAT reader on PID 0. */
package ts;

import android.util.SparseArray;

import app.pay.dispatch.ServiceHelper;

public final class TsParser {
    /** 2 keeps reading every PAT (HLS); other modes read one. */
    public final int mode;
    public final SparseArray<Object> payloadReaders = new SparseArray<>();
    /** PMTs announced by the PAT and not yet read. */
    public int remainingPmtCount;

    public TsParser(int mode) {
        this.mode = mode;
        payloadReaders.put(0, new SectionParser(new ServiceHelper(this)));
    }
}
