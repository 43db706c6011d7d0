// Stand-in for Firebase's version handler (only the type).
package versions;

public interface VersionHandler {
}
