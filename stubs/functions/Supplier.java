// Stand-in for the ad SDK's value supplier (lazy log texts).
package functions;

public interface Supplier {
    Object get();
}
