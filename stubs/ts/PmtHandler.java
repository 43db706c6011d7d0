/* Stand-in for Media3's PmtReader (Media3 is not served): the program map table reader of one PID. */
package ts;

public final class PmtHandler {
    public final TsParser parser;
    public final int pid;

    public PmtHandler(TsParser parser, int pid) {
        this.parser = parser;
        this.pid = pid;
    }
}
