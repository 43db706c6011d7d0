/*
 * One shared coroutine scope, built at class load from a new job plus
 * CoroutineDispatchers.dispatcher.
 */
package app.bidmachine;

import io.CoroutineDispatchers;

import scope.ContextScope;

import helpers.BoolHeightComparators;

public abstract class LogScope {
    public static final ContextScope scope = BoolHeightComparators.createScope(BoolHeightComparators.createJob().plus(CoroutineDispatchers.dispatcher));
}
