/*
 * Checks that a comparator defers to its base comparator and, only when the base ties, orders
 * items by flag under mode 0 or by height under mode 1.
 */
package app.sorting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.Comparator;

import org.junit.Test;

public class FieldComparatorTest {

    @Test
    public void tiesOfTheBaseFallToTheFlagOrTheHeight() {
        Comparator<Object> tie = (a, b) -> 0;
        SortItem low = new SortItem(false, 100);
        SortItem high = new SortItem(true, 50);
        // Under mode 0 a false flag sorts before a true one, whatever the heights.
        assertTrue(new FieldComparator(tie, 0).compare(low, high) < 0);
        // Under mode 1 height 100 sorts after height 50, and the flag is ignored, so equal heights
        // compare as 0.
        assertTrue(new FieldComparator(tie, 1).compare(low, high) > 0);
        assertEquals(0, new FieldComparator(tie, 1).compare(low, new SortItem(true, 100)));
        // The base decides whatever it tells apart, without reading the items.
        assertEquals(-1, new FieldComparator((a, b) -> -1, 0).compare("a", "b"));
    }
}
