// Stand-in for an ad SDK's lazy value (a log text built only when asked for).
package supply;

public interface ValueProvider {
    Object get();
}
