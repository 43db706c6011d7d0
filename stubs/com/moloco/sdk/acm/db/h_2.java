// Stand-in for the Moloco SDK's ACM metrics database, kept in memory.
package com.moloco.sdk.acm.db;

import java.util.ArrayList;
import java.util.List;

public class h_2 {
    public final List<Object> events = new ArrayList<>();
}
