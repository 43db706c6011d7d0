/*
 * Orders AdResponses by price, highest first.
 */
package io.bidmachine;

import java.util.Comparator;

public final class PriceComparator implements Comparator {
    @Override
    public final int compare(Object obj1, Object obj2) {
        // Negating Double.compare reverses the order: for prices 2.0 and 1.5, compare gives 1,
        // negated to -1, so 2.0 sorts first.
        return -Double.compare(((AdResponse) obj1).getPrice(), ((AdResponse) obj2).getPrice());
    }
}
