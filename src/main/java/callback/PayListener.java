package callback;

import com.cydarex.pay.TMDMahjongPayData;

/**
 * Hears the end of a purchase: the pay data with its mStatus.
 */
public interface PayListener {
    void notifyResult(TMDMahjongPayData data);
}
