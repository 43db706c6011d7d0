/*
 * Pairs a file with its modification time; compareTo reverses the time order, so sorting puts the
 * newest file first.
 */
package vast;

import java.io.File;

public final class CachedFile implements Comparable {

    public long lastModified;

    public File file;

    @Override
    public int compareTo(Object o) {
        CachedFile c = (CachedFile) o;

        return (lastModified > c.lastModified ? -1 : (lastModified == c.lastModified ? 0 : 1));
    }

}
