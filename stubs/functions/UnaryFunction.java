/* Stand-in for Kotlin's Function1 under the name Room's generated code uses. */
package functions;

public interface UnaryFunction {
    Object invoke(Object o);
}
