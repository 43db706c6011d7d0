// Stand-in for the Unity Ads SCAR adapter's ad handler.
package adhandler;

import adunit.AdUnit;

public final class AdHandler {
    public AdUnit adUnit;
}
