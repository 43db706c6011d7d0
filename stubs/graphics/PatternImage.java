// Stand-in for Compose's image bitmap type.
package graphics;

public interface PatternImage {
}
