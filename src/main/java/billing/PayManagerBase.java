/*
 * Base for payment adapters: subclasses implement purchase by pay id and share a map of pay
 * records keyed by pay id.
 */
package billing;

import com.cydarex.adapter.TMDMahjongAdapterBase;
import com.cydarex.pay.TMDMahjongPayData;

import java.util.HashMap;

public abstract class PayManagerBase extends TMDMahjongAdapterBase {
    public abstract void purchase(int payId);

    // 存储支付的对象
    public HashMap<Integer, TMDMahjongPayData> payDataMap;

    public int stage = 1;
}
