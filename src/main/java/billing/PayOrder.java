/*
 * Holds a pay id and a service order, mapped to the JSON keys mPayId and mServiceOrder.
 */
package billing;

public final class PayOrder {
    @com.alibaba.fastjson2.annotation.JSONField(name = "mPayId")
    public int payId;
    @com.alibaba.fastjson2.annotation.JSONField(name = "mServiceOrder")
    public String serviceOrder;
}
