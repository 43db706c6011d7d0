// Stand-in for an SDK's cache entry; only the type is named.
package cache;

public interface CacheEntry {
}
