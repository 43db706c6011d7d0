// Stand-in for Compose's disposable-effect result: what to dispose, by kind.
package disposal;

public final class DisposeAction {
    public final Object target;
    public final int kind;

    public DisposeAction(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }
}
