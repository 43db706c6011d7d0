// Stand-in for kotlinx.coroutines' exception-constructor cache: fieldCount is how many instance fields Throwable has.
package exceptions;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;

public final class ExceptionCtors {
    public static final int fieldCount = count();

    private static int count() {
        int count = 0;
        for (Field field : Throwable.class.getDeclaredFields()) {
            if (!Modifier.isStatic(field.getModifiers())) {
                count++;
            }
        }
        return count;
    }
}
