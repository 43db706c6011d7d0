// Stand-in for an SDK's hook options (only the type).
package hooks;

public final class HookOptions {
}
