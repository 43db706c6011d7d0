package offload;

import cache.CacheEntry;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Turns one cache entry and its JSON response into a MediaConfig.
 */
public interface ConfigParser {
  /** Parses a config from an entry and its JSON data.
   * @param cacheEntry Entry the config belongs to
   * @param jsonResponse JSON data to parse
   * @return Parsed Config
   * @throws JSONException if the JSON data cannot be parsed
   */
   MediaConfig parse(CacheEntry cacheEntry, JSONObject jsonResponse) throws JSONException;
}
