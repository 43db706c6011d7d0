/* Stand-in for Media3's SectionReader (Media3 is not served): the reader that a PID's sections go to. */
package ts;

public final class SectionParser {
    public final Object reader;

    public SectionParser(Object reader) {
        this.reader = reader;
    }
}
