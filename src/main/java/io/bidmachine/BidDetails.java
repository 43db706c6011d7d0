/*
 * Flattens one bid from an OpenRTB seat bid, its ad and the ad extension into read-only fields:
 * identifiers, seat, price, adapter key and two parameter maps. The creative format is worked out
 * from whether the ad has display or video content. toString gives a short summary for logging.
 */
package io.bidmachine;

import android.text.TextUtils;

import com.explorestack.protobuf.dalsanex.Ad;
import com.explorestack.protobuf.openrtb.Response;

import io.bidmachine.protobuf.AdExtension;
import io.bidmachine.protobuf.headerbidding.HeaderBiddingAd;
import models.MediationItem;

import java.util.HashMap;
import java.util.Map;

public final class BidDetails implements MediationItem {

    public final String bidId;
    public final String creativeId;
    public final CreativeFormat creativeFormat;
    public final String cid;
    public final String demandSource;
    public final HashMap clientParams;
    public final HashMap customParams;
    public final String adapterKey;
    public final double price;

    public BidDetails(AdsType adsType,
               Response.Seatbid apiResponse,
               Response.Seatbid.Bid bid,
               Ad ad,
               NetworkAdapter adapter,
               AdExtension adExtension) {
        CreativeFormat creativeFormat = null;

        this.bidId = bid.getId();
        this.demandSource = apiResponse.getSeat();
        this.price = bid.getPrice();
        this.creativeId = ad.getId();
        this.cid = bid.getCid();

        HashMap hashMap = new HashMap();
        // Any exception while copying the extension's custom params is swallowed, and customParams
        // is assigned a map in every case, never null.
        try {
            if (adExtension != null) {
                hashMap.putAll(adExtension.getCustomParamsMap());
            }
        } catch (Exception e) {
        }
        this.customParams = hashMap;

        this.adapterKey = adapter.getKey();

        // Client params come from the header-bidding ad that adsType extracts; the map is empty
        // when there is none.
        HeaderBiddingAd headerBiddingAd = adsType.obtainHeaderBiddingAd(ad);
        HashMap hashMap2 = new HashMap();
        if (headerBiddingAd != null) {
            Map clientParams = headerBiddingAd.getClientParamsMap();
            if (clientParams != null) {
                hashMap2.putAll(clientParams);
            }

        }
        this.clientParams = hashMap2;

        // Display takes priority over video: banner or non-empty markup gives Banner, and native
        // gives Native. A display ad with none of these leaves the format null even if video is
        // present, and an ad with neither display nor video also gives null.
        if (ad.hasDisplay()) {
            Ad.Display display = ad.getDisplay();
            if (display.hasBanner() || !TextUtils.isEmpty(display.getAdm())) {
                creativeFormat = CreativeFormat.Banner;
            } else if (display.hasNative()) {
                creativeFormat = CreativeFormat.Native;
            }

        } else if (ad.hasVideo()) {
            creativeFormat = CreativeFormat.Video;
        }
        this.creativeFormat = creativeFormat;
    }

    /**
     * Includes only identifiers, seat and price; the format and the parameter maps are left out.
     */
    public String toString() {
        StringBuilder sb = new StringBuilder();

        sb.append("id=");
        sb.append(this.bidId);
        sb.append(", demandSource=");
        sb.append(this.demandSource);
        sb.append(", price=");
        sb.append(this.price);
        sb.append(", creativeId=");
        sb.append(this.creativeId);
        sb.append(", cid=");
        sb.append(this.cid);
        return sb.toString();
    }
}
