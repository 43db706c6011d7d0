/*
 * Coroutine body that logs the running Kotlin version once under the BidMachine tag and finishes
 * with UnitValue. It has no suspension point.
 */
package app.bidmachine;

import logging.Log;

import kotlin.Unit;

import kotlinx.coroutines.CoroutineScope;

import kotlin.KotlinVersion;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.ResultKt;

import kotlin.jvm.functions.Function2;

public final class KotlinVersionLogger extends SuspendLambda implements Function2<Object, Object, Object> {
    public KotlinVersionLogger(int arity, Continuation completion) {
        super(arity, completion);
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        // The incoming value is ignored; every run gets a fresh instance with arity 2, tied to the
        // given continuation.
        return new KotlinVersionLogger(2, completion);
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        // Casts the scope and continuation, builds a new instance and runs its body at once with
        // UnitValue as the resume result.
        return ((KotlinVersionLogger) create((CoroutineScope) p1, (Continuation) p2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        Log.info("BidMachine", "Kotlin runtime version is " + KotlinVersion.CURRENT);
        return Unit.INSTANCE;
    }
}
