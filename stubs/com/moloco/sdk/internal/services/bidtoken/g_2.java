// Stand-in for the Moloco SDK's bid-token request, with its mediation info c.
package com.moloco.sdk.internal.services.bidtoken;

public class g_2 {
    public final Mediation c;

    public g_2(String mediator) {
        c = new Mediation(mediator);
    }

    public static final class Mediation {
        public final String b;

        public Mediation(String b) {
            this.b = b;
        }
    }
}
