// Stand-in for a media library's value handler (only the type).
package platform;

public interface ValueHandler {
}
