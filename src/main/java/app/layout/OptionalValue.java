/*
 * Minimal optional holder: the no-argument constructor makes it empty, the other rejects null, and
 * get throws NoSuchElementException when empty.
 */
package app.layout;

import java.util.NoSuchElementException;

public final class OptionalValue {
    public final Object value;

    public OptionalValue() {
        this.value = null;
    }

    public OptionalValue(Object value1) {
        super();

        if(value1 == null) throw new NullPointerException("value for optional is empty.");
        this.value = value1;
    }

    public final Object get() {
        if(this.value == null) throw new NoSuchElementException("No value present");
        else return this.value;
    }

    public final boolean isPresent() {
        return this.value != null;
    }
}
