// Stand-in for Firebase's library version entry (only the type).
package versions;

public final class VersionEntry {
}
