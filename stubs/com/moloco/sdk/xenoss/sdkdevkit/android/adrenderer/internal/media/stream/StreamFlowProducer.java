// Stand-in for the Moloco SDK's stream event flow: while it is collected, the controller's progress and failure reach it.
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.media.stream;

import ko.ChannelSender;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.channels.ProduceKt;
import kotlinx.coroutines.channels.ProducerScope;

/**
 * Runs once from label 0, pointing both controller callbacks at one channel sender of the scope;
 * awaitClose then suspends, and on close clears both, so a resume with label 1 returns Unit.
 */
public final class StreamFlowProducer extends SuspendLambda implements Function2<Object, Object, Object> {
    public final StreamController controller;
    public Object L$0;
    public int label;

    public StreamFlowProducer(StreamController controller, Continuation completion) {
        super(2, completion);
        this.controller = controller;
    }

    @Override
    public Continuation create(Object value, Continuation completion) {
        StreamFlowProducer producer = new StreamFlowProducer(controller, completion);
        producer.L$0 = value;
        return producer;
    }

    @Override
    public Object invoke(Object scope, Object completion) {
        return ((StreamFlowProducer) create(scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        if (label == 0) {
            ProducerScope scope = (ProducerScope) L$0;
            ChannelSender channel = new ChannelSender(scope);
            controller.onProgress = new StreamCallbackInvoker(channel, 1);
            controller.onError = new StreamCallbackInvoker(channel, 0);
            label = 1;
            Object closed = ProduceKt.awaitClose(scope, () -> {
                controller.onProgress = null;
                controller.onError = null;
                return Unit.INSTANCE;
            }, this);
            if (closed == IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
                return closed;
            }
        }
        return Unit.INSTANCE;
    }
}
