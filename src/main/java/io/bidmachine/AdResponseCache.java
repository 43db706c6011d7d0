/*
 * Process-wide store of bid responses, where status 1 marks a response free for reuse and status 2
 * one already handed out. takeBestResponse picks the best free match and recycles the oldest
 * handed-out one when too many are in use. It moves its pick to the end of the list, so list order
 * follows how recently each response was taken. All list access happens under lock, and
 * controlsByType supplies a per-ads-type retention limit that defaults to 2.
 */
package io.bidmachine;

import common.Logger;

import io.bidmachine.protobuf.AdCachePlacementControl;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;

public final class AdResponseCache {
    public static volatile AdResponseCache instance;
    /**
     * Keyed by AdsType name; a missing entry or a non-positive getMaxRetainCount falls back to 2.
     */
    public static final ConcurrentHashMap controlsByType;
    public final Object lock;
    public final ArrayList responses;

    static {
        controlsByType = new ConcurrentHashMap();
    }

    public AdResponseCache() {
        this.lock = new Object();
        this.responses = new ArrayList();
    }

    public static AdResponseCache getInstance() {
        AdResponseCache cache = AdResponseCache.instance;
        if(cache == null) {
            synchronized(AdResponseCache.class) {
                cache = AdResponseCache.instance;
                if(cache == null) {
                    cache = new AdResponseCache();
                    AdResponseCache.instance = cache;
                }
            }
        }
        return cache;
    }

    public final List getMatchingResponses(AdRequestParameters parameters) {
        ArrayList matching;
        synchronized(this.lock) {
            matching = new ArrayList();
            for(Object item: this.responses) {
                AdResponse response = (AdResponse)item;
                if(response.getStatus() == 1 && parameters.isParametersMatched(response.requestParameters)) {
                    matching.add(response);
                }
            }
            if(!matching.isEmpty()) {
                Collections.sort(matching, new PriceComparator());
                String adsTypeName = parameters.getAdsType().getName();
                AdCachePlacementControl control = (AdCachePlacementControl)AdResponseCache.controlsByType.get(adsTypeName);
                int maxRetainCount = control == null ? 0 : control.getMaxRetainCount();
                if(maxRetainCount <= 0) {
                    maxRetainCount = 2;
                }
                // Returns at most the limit, highest price first: with five matches and no control
                // entry, only the two priciest come back, as a subList view of a new list.
                return matching.subList(0, Math.min(maxRetainCount, matching.size()));
            }
        }
        return matching;
    }

    public final AdResponse takeBestResponse(AdRequestParameters parameters) {
        synchronized(this.lock) {
            String adsTypeName = parameters.getAdsType().getName();
            AdCachePlacementControl control = (AdCachePlacementControl)AdResponseCache.controlsByType.get(adsTypeName);
            int cacheCount = control == null ? 0 : control.getMaxRetainCount();
            if(cacheCount <= 0) {
                cacheCount = 2;
            }
            int usedCount = 0;
            AdResponse bestCached = null;
            AdResponse toExpire = null;
            for(Object item: this.responses) {
                AdResponse response = (AdResponse)item;
                // Destroyed responses are skipped whatever their status.
                if(!response.tracker.destroyed.get()) {
                    if(!parameters.isParametersMatched(response.requestParameters)) {
                        continue;
                    }
                    if(response.getStatus() == 1) {
                        // The strict comparison keeps the earliest free response when prices tie.
                        if(bestCached == null || response.bidDetails.price > bestCached.bidDetails.price) {
                            bestCached = response;
                        }
                    }
                    else if(response.getStatus() == 2) {
                        ++usedCount;
                        // The first handed-out match in list order is the one taken longest ago,
                        // because taken responses are moved to the end.
                        if(toExpire == null) {
                            toExpire = response;
                        }
                        // With a limit of 2, at the second handed-out match the first one is
                        // detached, released and set back to status 1. It then becomes the pick if
                        // its price is at least the best so far; later handed-out matches repeat
                        // this on the same response.
                        if(usedCount >= cacheCount) {
                            toExpire.setCallback(null);
                            toExpire.release();
                            toExpire.setStatus(1);
                            if(bestCached == null || toExpire.bidDetails.price >= bestCached.bidDetails.price) {
                                bestCached = toExpire;
                            }
                        }
                    }
                }
            }
            // A pick below the price floor yields null, though any recycling above has already
            // taken effect.
            if(bestCached != null && parameters.isPricePassedByPriceFloor(bestCached.bidDetails.price)) {
                bestCached.setStatus(2);
                ResponseTask logTask = new ResponseTask(bestCached, 17);
                Logger.log("AdResponseManager", logTask);
                // Removing and then adding moves the pick to the end of the list.
                this.responses.remove(bestCached);
                this.responses.add(bestCached);
                return bestCached;
            }
            return null;
        }
    }

    public final void removeResponse(AdResponse response) {
        // The log call happens before the lock is taken.
        ResponseTask logTask = new ResponseTask(response, 18);
        Logger.log("AdResponseManager", logTask);
        synchronized(this.lock) {
            this.responses.remove(response);
        }
    }
}
