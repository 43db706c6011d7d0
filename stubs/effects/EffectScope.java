// Stand-in for Compose's disposable-effect scope.
package effects;

public class EffectScope {
}
