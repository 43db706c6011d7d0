// Stand-in for the Unity Ads SCAR adapter's alternate ad loader.
package altadloader;

import altadhandler.AltAdHandler;

public final class AltAdLoader {
    public AltAdHandler handler;
}
