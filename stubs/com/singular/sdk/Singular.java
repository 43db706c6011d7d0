// Stand-in for the Singular attribution SDK: keeps every report it is sent, in order, instead of sending it.
package com.singular.sdk;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.json.JSONObject;

public final class Singular {
    /** Each report as "kind details". */
    public static final List<String> sent = Collections.synchronizedList(new ArrayList<>());

    private Singular() {
    }

    public static void event(String name) {
        sent.add("event " + name);
    }

    public static void eventJSON(String name, JSONObject args) {
        sent.add("event " + name + " " + args);
    }

    public static void revenue(String currency, double amount, Object purchase) {
        sent.add("revenue " + currency + " " + amount);
    }

    public static void adRevenue(SingularAdData data) {
        sent.add("adRevenue " + data);
    }
}
