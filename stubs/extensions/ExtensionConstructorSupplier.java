/* Stand-in for Media3's extension constructor supplier (Media3 is not served). */
package extensions;

import java.lang.reflect.Constructor;

public interface ExtensionConstructorSupplier {
    /** The extension's constructor; ClassNotFoundException when the extension is absent. */
    Constructor<?> getConstructor() throws ClassNotFoundException, NoSuchMethodException;
}
