/* Stand-in for kotlinx.coroutines' launch as R8 outlined it: runs the block in the given scope. */
package support;

import java.util.concurrent.Executor;

public final class KotlinFunctions {

    private KotlinFunctions() {
    }

    public static void launchCoroutine(Executor scope, Object context, Object start, Runnable block, int defaults) {
        scope.execute(block);
    }
}
