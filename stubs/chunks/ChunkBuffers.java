/* Stand-in for ktor's ChunkBuffer (ktor 2's buffers are not in the served ktor): only the shared empty buffer. */
package chunks;

public final class ChunkBuffers {
    public static final ChunkBuffers EMPTY = new ChunkBuffers();

    private ChunkBuffers() {
    }
}
