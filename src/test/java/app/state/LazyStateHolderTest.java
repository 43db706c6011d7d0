/*
 * Checks that a holder exposes only lazily computed public fields. None of them is initialized
 * after construction. Each one computes its value on first read and then keeps returning the same
 * object. Reading one field leaves its neighbours and other holders untouched.
 */
package app.state;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.lang.reflect.Field;

import lazyvalue.LazyValue;

import org.junit.Test;

public class LazyStateHolderTest {

    @Test
    public void everyFieldIsALazyValueComputedOnceOnItsFirstRead() throws IllegalAccessException {
        LazyStateHolder holder = new LazyStateHolder();
        Field[] fields = LazyStateHolder.class.getFields();
        // The count pins the number of public fields, so adding or removing one breaks this
        // assertion before the loop runs.
        assertEquals(584, fields.length);
        for (Field field : fields) {
            assertFalse(field.getName(), ((LazyValue<?>) field.get(holder)).isInitialized());
        }

        // A field's value is its block name with an index, computed on this first read.
        Object slot = holder.deferredKb9.getValue();
        assertEquals("seventhBlock[9]", slot);
        // The second read returns the identical object, so the value is not recomputed.
        assertSame(slot, holder.deferredKb9.getValue());
        assertEquals("thirdBlock[12]", holder.lazyT12.getValue());
        assertEquals("tail[17]", holder.deferredXb17.getValue());
        assertTrue(holder.lazyT12.isInitialized());
        // Only the field that was read is initialized; the next field in the same block stays
        // unset.
        assertFalse(holder.lazyT13.isInitialized());
        assertFalse(new LazyStateHolder().deferredKb9.isInitialized());
    }
}
