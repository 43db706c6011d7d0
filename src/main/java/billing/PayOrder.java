package billing;

public final class PayOrder {
    /**
     * The JSON names mPayId and mServiceOrder map onto these fields.
     */
    @json.FieldName(name = "mPayId")
    public int payId;
    @json.FieldName(name = "mServiceOrder")
    public String serviceOrder;
}
