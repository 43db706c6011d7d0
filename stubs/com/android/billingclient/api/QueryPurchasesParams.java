// Stand-in for Google Play Billing's owned-purchases query: the product type.
package com.android.billingclient.api;

public final class QueryPurchasesParams {
    private String productType;

    public static Builder newBuilder() {
        return new Builder();
    }

    public static final class Builder {
        private final QueryPurchasesParams params = new QueryPurchasesParams();

        public Builder setProductType(String productType) {
            params.productType = productType;
            return this;
        }

        /**
         * Play Billing throws when no product type is set; this stub does not.
         */
        public QueryPurchasesParams build() {
            return params;
        }
    }
}
