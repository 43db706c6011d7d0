/*
 * Checks how ScarAdLoader wires its handler and loader, and the error it builds for an ad that is
 * not loaded. The loader's third argument picks the pair: 0 builds an AdHandler with an AdLoader,
 * and 1 builds an AltAdHandler with an AltAdLoader. In either case the loader's a holds the same
 * handler object that the loader exposes, and that handler carries the given ad unit id.
 */
package ads;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import adhandler.AdHandler;
import adloader.AdLoader;
import altadhandler.AltAdHandler;
import altadloader.AltAdLoader;

import com.unity3d.scar.adapter.common.a;
import com.unity3d.scar.adapter.common.b_2;
import com.unity3d.scar.adapter.common.c_2;

import org.junit.Test;

import scarads.AdPlacementInfo;

public class ScarAdLoaderTest {
    @Test
    public void buildsTheHandlerAndLoaderOfEitherKind() {
        c_2 adapter = new c_2() {
        };
        ScarAdLoader loader = new ScarAdLoader(adapter, "unit-1", 0);
        AdHandler handler = (AdHandler) loader.handler;
        assertEquals("unit-1", handler.adUnit.adUnitId);
        assertSame(handler, ((AdLoader) loader.a).handler);

        ScarAdLoader alt = new ScarAdLoader(adapter, "unit-2", 1);
        AltAdHandler altHandler = (AltAdHandler) alt.handler;
        assertEquals("unit-2", altHandler.adUnit.adUnitId);
        assertSame(altHandler, ((AltAdLoader) alt.a).handler);
    }

    @Test
    public void notLoadedErrorNamesThePlacement() {
        // a.a builds the error from the placement: the message names its first field, params hold
        // both fields followed by the message, and the domain is GMA.
        a error = a.a(new AdPlacementInfo("P1", "S1"));
        String message = "Cannot show ad that is not loaded for placement P1";
        assertEquals(message, error.description);
        assertArrayEquals(new Object[]{"P1", "S1", message}, error.params);
        assertSame(b_2.AD_NOT_LOADED_ERROR, error.errorType);
        assertEquals("GMA", error.getDomain());
    }
}
