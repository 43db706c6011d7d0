// Stand-in for Firebase's instance supplier (only the type).
package core;

public interface InstanceSupplier {
}
