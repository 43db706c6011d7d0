/*
 * Small task object whose int kind decides what target is and what execute or get does with it. As
 * an Executable it applies an argument to the target: crid tracking, protobuf builder wiring or
 * the session context. As a Supplier it formats a log message about the target. A given instance
 * is only meaningful for the method its kind was built for.
 */
package io.bidmachine;

import android.content.Context;

import common.AppUtils;

import app.dispatch.ModeDispatcher;

import io.bidmachine.protobuf.RequestTokenPayload;
import io.bidmachine.protobuf.sdk.ContextualData;
import io.bidmachine.protobuf.sdk.Device;
import io.bidmachine.protobuf.sdk.Session;

public final class ExecutableTask implements Executable, functions.Supplier, AdParamsMarker {
    public final int kind;
    public final Object target;

    public ExecutableTask(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override  // io.bidmachine.Executable
    public void execute(Object object0) {
        // Kinds other than 0, 2, 6 and 7 all take the default branch and cast target to
        // Session.Context.Builder.
        switch(this.kind) {
            case 0: {
                BidMachineAdProcessCallback callback = (BidMachineAdProcessCallback)this.target;
                AdResponse adResponse = (AdResponse)object0;
                // Any existing crid handler is first handed to ModeDispatcher(17) through
                // runIfNotNull. A new handler for the bid's crid replaces it only when trackCrid
                // is set; otherwise the old reference is kept.
                AppUtils.runIfNotNull(callback.cridHandler, new ModeDispatcher(17));
                if(adResponse.trackCrid) {
                    callback.cridHandler = new AdCridThreadHandler(adResponse.bidDetails.creativeId);
                }
                return;
            }
            case 2: {
                ((RequestTokenPayload.Builder)this.target).setDeviceData(((Device.Builder)object0));
                return;
            }
            case 6: {
                SessionManager.onContextReceived(((SessionManager)this.target), ((Context)object0));
                return;
            }
            case 7: {
                ((Session.Builder)this.target).setContext(((Session.Context.Builder)object0));
                return;
            }
            default: {
                ((Session.Context.Builder)this.target).addData(((ContextualData.Builder)object0));
            }
        }
    }

    @Override  // functions.Supplier
    public Object get() {
        // Kinds other than 1 and 3 expect a NetworkAdapter target and report its SDK version and
        // adapter version.
        switch(this.kind) {
            case 1: {
                return String.format("Dispatching event to server - %s", ((TrackEventType)this.target));
            }
            case 3: {
                return String.format("Load network from json config completed successfully: %s", ((NetworkConfig)this.target).getNetworkKey());
            }
            default: {
                NetworkAdapter adapter = (NetworkAdapter)this.target;
                return String.format("Initialization completed: %s, %s", adapter.obtainNetworkSdkVersion(), adapter.getAdapterVersion());
            }
        }
    }
}
