// Stand-in for Firebase's component registrar processor: turns a registrar into its components.
package registrars;

import com.google.firebase.components.ComponentRegistrar;

import java.util.List;

public interface RegistrarProcessor {
    List<?> process(ComponentRegistrar registrar);
}
