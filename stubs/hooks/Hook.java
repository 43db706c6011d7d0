// Stand-in for an SDK's hook (only the type).
package hooks;

public interface Hook {
}
