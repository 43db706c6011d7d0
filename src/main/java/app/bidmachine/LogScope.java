/*
 * One shared coroutine scope, built at class load from a new job plus
 * CoroutineDispatchers.dispatcher.
 */
package app.bidmachine;

import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.JobKt;

import kotlinx.coroutines.internal.ContextScope;

public abstract class LogScope {
    public static final ContextScope scope = (ContextScope) CoroutineScopeKt.CoroutineScope(JobKt.Job(null).plus(Dispatchers.getIO()));
}
