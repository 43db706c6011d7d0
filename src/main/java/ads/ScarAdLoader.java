/*
 * Builds an ad loader for a SCAR adapter by wrapping an AdUnit for the given id in a handler, the
 * handler in a loader, and storing the loader in the inherited field a. Kind 1 selects the Alt
 * handler and loader; any other kind selects the default pair.
 */
package ads;

import com.explorestack.protobuf.f5_2;
import com.unity3d.scar.adapter.common.c_2;

import adloader.AdLoader;

public final class ScarAdLoader extends f5_2 {
    public final int kind;
    public final Object handler;


    public ScarAdLoader(c_2 scarAdapter, String adUnitId, int kind) {
        super(scarAdapter);
        this.kind = kind;
        if (kind != 1) {
            adunit.AdUnit proxyAd = new adunit.AdUnit(adUnitId);
            adhandler.AdHandler adHandler = new adhandler.AdHandler();
            adHandler.adUnit = proxyAd;
            handler = adHandler;
            AdLoader adLoader = new AdLoader();
            adLoader.handler = adHandler;
            a = adLoader;
        } else {
            adunit.AdUnit proxyAd = new adunit.AdUnit(adUnitId);
            altadhandler.AltAdHandler adHandler = new altadhandler.AltAdHandler();
            adHandler.adUnit = proxyAd;
            handler = adHandler;
            altadloader.AltAdLoader adLoader = new altadloader.AltAdLoader();
            adLoader.handler = adHandler;
            a = adLoader;
        }
    }
}
