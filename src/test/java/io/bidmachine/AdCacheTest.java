/*
 * Exercises the AdResponseCache singleton: picking and handing out the best cached response for a
 * request, listing matches by price, and evicting from a full cache, plus BidDetails summaries and
 * AdFormatFilter checks. The cache is one shared instance, so setUp empties its response list and
 * the per-type controls map before each test, and no test sees another's entries. The response
 * helper builds a minimal bid with fixed ids and a given price; cached also sets a status and
 * appends the response straight to the cache's list.
 */
package io.bidmachine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import banner.BannerParams;
import banner.BannerSize;

import com.explorestack.protobuf.dalsanex.Ad;
import com.explorestack.protobuf.openrtb.Response;

import io.bidmachine.protobuf.AdCacheControl;
import io.bidmachine.protobuf.AdCachePlacementControl;
import io.bidmachine.protobuf.AdExtension;
import io.bidmachine.protobuf.headerbidding.HeaderBiddingAd;

import java.util.List;
import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AdCacheTest {
    private final AdResponseCache cache = AdResponseCache.getInstance();

    /**
     * Package-visible and static so AdEventsTest can reuse it; bid id "b1", seat "seat", cid "x"
     * and Ad id "c1" are the values the toString and crid assertions expect.
     */
    static AdResponse response(double price, AdsType type) {
        BidDetails bid = new BidDetails(type, Response.Seatbid.newBuilder().setSeat("seat").build(),
                Response.Seatbid.Bid.newBuilder().setId("b1").setPrice(price).setCid("x").build(),
                Ad.newBuilder().setId("c1").build(), new NetworkAdapter("net", "1", "2"), null);
        return new AdResponse(bid, new AdRequestParameters(type, 0.5));
    }

    private AdResponse cached(double price, AdsType type, int status) {
        AdResponse response = response(price, type);
        response.setStatus(status);
        cache.responses.add(response);
        return response;
    }

    @Before
    public void setUp() {
        cache.responses.clear();
        // Clearing controlsByType also drops any retain count an earlier test put there, so
        // getMatchingResponses falls back to its default.
        AdResponseCache.controlsByType.clear();
    }

    @Test
    public void theBestFreeMatchAboveTheFloorIsTakenAndHandedOutOnesAreRecycled() {
        AdResponse low = cached(1.0, AdsType.Rewarded, 1);
        AdResponse best = cached(2.0, AdsType.Rewarded, 1);
        // Highest rewarded price, but its tracker is marked destroyed, so takeBestResponse has to
        // pass it over; the 5.0 entry is passed over for being a banner.
        cached(3.0, AdsType.Rewarded, 1).tracker.destroyed.set(true);
        cached(5.0, AdsType.Banner, 1);
        AdRequestParameters params = new AdRequestParameters(AdsType.Rewarded, 0.5);

        // Of the live rewarded entries, 1.0 and 2.0, the higher wins; it gets status 2 and moves
        // to the end of the list, index 3 of four.
        assertSame(best, cache.takeBestResponse(params));
        assertEquals(2, best.getStatus());
        assertSame(best, cache.responses.get(3));
        // With a floor of 1.5 nothing qualifies: best is already handed out and 1.0 is below the
        // floor.
        assertNull(cache.takeBestResponse(new AdRequestParameters(AdsType.Rewarded, 1.5)));
        assertSame(low, cache.takeBestResponse(params));
        // Once the handed-out response has a callback set it can be taken again, and taking it
        // leaves its tracker with no callbacks.
        best.setCallback(new BidMachineAd().processCallback);
        assertSame(best, cache.takeBestResponse(params));
        assertTrue(best.tracker.callbacks.isEmpty());
    }

    @Test
    public void matchingResponsesComeByPriceUpToTheRetainCount() {
        cached(1.0, AdsType.Banner, 1);
        AdResponse top = cached(3.0, AdsType.Banner, 1);
        AdResponse second = cached(2.0, AdsType.Banner, 1);
        AdResponse third = cached(1.5, AdsType.Banner, 1);
        AdRequestParameters params = new AdRequestParameters(AdsType.Banner, 0);

        // With no control for Banner only two come back, highest price first: 3.0 then 2.0,
        // leaving out 1.5 and 1.0.
        assertEquals(List.of(top, second), cache.getMatchingResponses(params));
        // The control is keyed by the type's name, "Banner"; a max retain count of 3 lets the 1.5
        // entry in as well.
        AdResponseCache.controlsByType.put("Banner", AdCachePlacementControl.newBuilder().setMaxRetainCount(3).build());
        assertEquals(List.of(top, second, third), cache.getMatchingResponses(params));
        cache.removeResponse(top);
        assertFalse(cache.responses.contains(top));
    }

    @Test
    public void aFullCacheEvictsTheCheapestOnlyForAPriceAsHigh() {
        // Eight entries fill the cache; only index 3 costs 1.0 and the rest 2.0, so it is the
        // cheapest.
        for (int i = 0; i < 8; i++) {
            cached(i == 3 ? 1.0 : 2.0, AdsType.Banner, 1);
        }
        AdResponse cheapest = (AdResponse) cache.responses.get(3);
        // The handler wraps an AdUnitController, and its onSuccess passes each enabled response on
        // to the cache.
        CallbackHandler unit = new CallbackHandler(new units.AdUnitController(new NetworkAdUnitManager(), true), 1);
        AdResponse cheaper = response(0.5, AdsType.Banner);
        AdResponse asHigh = response(1.0, AdsType.Banner);
        // Both responses are enabled for caching; 0.5 is below the cheapest entry and 1.0 equals
        // it.
        cheaper.cacheControl = asHigh.cacheControl = AdCacheControl.AD_CACHE_CONTROL_ENABLED;
        unit.onSuccess(cheaper);
        unit.onSuccess(asHigh);

        // The 0.5 response is refused, while the 1.0 one takes the cheapest entry's place and that
        // entry's tracker is destroyed.
        assertFalse(cache.responses.contains(cheaper) || cache.responses.contains(cheapest));
        assertTrue(cache.responses.contains(asHigh) && cheapest.tracker.destroyed.get());
        // PriceComparator puts higher prices first, returning -1 when its first argument costs
        // more.
        assertEquals(-1, new PriceComparator().compare(asHigh, cheaper));
    }

    @Test
    public void bidDetailsSummariseTheBidAndFiltersTheFormat() {
        Ad ad = Ad.newBuilder().setId("c1").setDisplay(Ad.Display.newBuilder().setAdm("<div/>"))
                .setHeaderBidding(HeaderBiddingAd.newBuilder().putClientParams("k", "v")).build();
        BidDetails bid = new BidDetails(AdsType.Banner, Response.Seatbid.newBuilder().setSeat("seat").build(),
                Response.Seatbid.Bid.newBuilder().setId("b1").setPrice(1.5).setCid("x").build(), ad,
                new NetworkAdapter("net", "1", "2"), AdExtension.newBuilder().putCustomParams("c", "d").build());
        // toString lists the bid id, the seat as demandSource, the price, the Ad's id as
        // creativeId, and the cid.
        assertEquals("id=b1, demandSource=seat, price=1.5, creativeId=c1, cid=x", bid.toString());
        // The display adm gives the Banner format; the plain Ad built by response has no display,
        // so its format is null.
        assertEquals(CreativeFormat.Banner, bid.creativeFormat);
        assertEquals(Map.of("k", "v"), bid.clientParams);
        assertEquals(Map.of("c", "d"), bid.customParams);
        assertNull(response(1, AdsType.Banner).bidDetails.creativeFormat);

        assertTrue(new AdFormatFilter(AdsType.Banner, 3).matchesBannerSize(new BannerParams(BannerSize.Size_320x50)));
        assertFalse(new AdFormatFilter(AdsType.Banner, 3).matchesBannerSize(new BannerParams(BannerSize.Size_728x90)));
        assertTrue(new AdFormatFilter(AdsType.Interstitial, 0).matchesContentType(AdContentType.Static));
        assertFalse(new AdFormatFilter(AdsType.Interstitial, 7).matchesContentType(AdContentType.Static));
    }
}
