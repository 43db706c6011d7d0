// Stand-in for the Unity Ads SCAR adapter's alternate ad handler.
package altadhandler;

import adunit.AdUnit;

public final class AltAdHandler {
    public AdUnit adUnit;
}
