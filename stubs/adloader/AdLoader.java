// Stand-in for the Unity Ads SCAR adapter's ad loader.
package adloader;

import adhandler.AdHandler;

public final class AdLoader {
    public AdHandler handler;
}
