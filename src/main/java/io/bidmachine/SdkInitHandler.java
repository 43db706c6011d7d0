/*
 * Multi-purpose handler whose int kind decides what the shared payload and holder fields hold.
 * Kind 0 is the lazily created singleton and keeps a HashMap guarded by a plain lock object. Kind
 * 1 pairs an AdUnitController with a session id and reacts to the outcome of the init request.
 * Kind 3 exposes data restrictions, plus a nested kind 4 handler as its targeting info. The
 * listener methods onSuccess and onError switch on kind, and onError always goes through
 * trackError.
 */
package io.bidmachine;

import android.content.Context;
import android.util.Base64;

import io.bidmachine.protobuf.AdNetwork;
import io.bidmachine.protobuf.InitResponse;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

public final class SdkInitHandler implements common.Listener, InitializationParams, adinfo.TargetingInfo {

    /**
     * Volatile so that the double-checked locking in getInstance publishes a fully built instance
     * to other threads.
     */
    public static volatile SdkInitHandler instance;

    /**
     * Chooses the behaviour in onSuccess and trackError; only 1 has its own branch, and every
     * other value takes the default branch.
     */
    public final int kind;
    public final Object payload;
    public final Object holder;

    public SdkInitHandler(int kind, Object holder, Object payload) {
        this.kind = kind;
        this.holder = holder;
        this.payload = payload;
    }

    public SdkInitHandler() {
        this.kind = 0;
        this.holder = new Object();
        this.payload = new HashMap();
    }

    public SdkInitHandler(TargetingParams params, DataRestrictionsImpl restrictions) {
        this.kind = 3;
        // The targeting info of this handler is the nested kind 4 object, which carries the
        // restrictions as holder and the params as payload; getTargetingInfo returns it.
        this.holder = new SdkInitHandler(4, restrictions, params);
        this.payload = restrictions;
    }

    public SdkInitHandler(loader.AdUnitController controller, String sessionId) {
        this.kind = 1;
        this.payload = controller;
        this.holder = sessionId;
    }

    public static SdkInitHandler getInstance() {
        // Reads the volatile field once into a local, then checks again under the class lock so
        // that only one thread creates the instance.
        SdkInitHandler localInstance = instance;
        if (localInstance == null) {
            synchronized (SdkInitHandler.class) {
                localInstance = instance;
                if (localInstance == null) {
                    localInstance = new SdkInitHandler();
                    instance = localInstance;
                }
            }
        }
        return localInstance;
    }

    @Override
    public void onSuccess(Object obj) {
        switch (this.kind) {
            case 1:
                InitResponse response = (InitResponse) obj;
                loader.AdUnitController controller = (loader.AdUnitController) this.payload;
                // The controller is finished before the response is examined, so it finishes even
                // when the response is null and nothing further happens.
                controller.finish();
                if (response != null) {
                    Context context = (Context) controller.context;
                    String sessionId = (String) this.holder;
                    try {
                        // The protobuf response is serialised and Base64-encoded with flag 0
                        // (Base64.DEFAULT), then passed to putString under initData together with
                        // the session id under init_data_session_id; any exception is swallowed so
                        // the callback below still runs.
                        String base64 = Base64.encodeToString(response.toByteArray(), 0);
                        storage.PreferenceWriter.putString(com.alibaba.fastjson2.ServiceLocator.bidMachinePreferences(context), "initData", base64);
                        storage.PreferenceWriter.putString(com.alibaba.fastjson2.ServiceLocator.bidMachinePreferences(context), "init_data_session_id", sessionId);
                    } catch (Exception ignored) {
                    }
                    InitCallback initCallback = (InitCallback) controller.callback;
                    // Throws NullPointerException if the controller has no callback, before target
                    // is cast.
                    Objects.requireNonNull(initCallback);
                    SdkConfig sdkConfig = (SdkConfig) initCallback.target;
                    // Receives the current session id from SessionManager alongside the session id
                    // this handler was built with.
                    sdkConfig.onInitResponse(SessionManager.get().getSessionId(), response, sessionId);
                    // Extras and network registration are skipped when sdkConfig has no context; a
                    // null network list also ends the method without registering anything.
                    if (sdkConfig.context != null) {
                        ExtraParamsManager.get().setExtras(sdkConfig.context, response.getExtras());
                        Context context2 = sdkConfig.context;
                        List<AdNetwork> list = response.getAdNetworksList();
                        if (list != null) {
                            for (AdNetwork adNetwork : list) {
                                NetworkRegistry.registerInitNetwork(context2, adNetwork);
                            }
                            return;
                        }
                        return;
                    }
                    return;
                }
                return;
            default:
                // For handlers other than kind 1 the result is only cast to String, so a
                // non-String result throws ClassCastException.
                String value = (String) obj;
                return;
        }
    }

    @Override
    public void onError(Object obj) {
        // Both branches do the same thing; obj must be a core.AdError or null.
        switch (this.kind) {
            case 1:
                trackError((core.AdError) obj);
                return;
            default:
                trackError((core.AdError) obj);
                return;
        }
    }

    public void removeEntry(String str) {
        // Removal happens under holder's monitor, so concurrent callers on the kind 0 instance run
        // one at a time; a missing key removes nothing.
        synchronized (this.holder) {
            common.RegistryEntry removed = (common.RegistryEntry) ((Map) this.payload).remove(str);
        }
    }

    public void trackError(core.AdError error) {
        switch (this.kind) {
            case 1:
                loader.AdUnitController controller = (loader.AdUnitController) this.payload;
                InitCallback initCallback = (InitCallback) controller.callback;
                Objects.requireNonNull(initCallback);
                // For init failures the error itself is not passed on; the controller runs an
                // InitCallbackTask of kind 1 on the init callback.
                controller.runCallback(new InitCallbackTask(initCallback, 1));
                return;
            default:
                // A null error is replaced with a generic message so the tracker always receives
                // an AdError; holder must be the URL list and payload the TrackingListener, as set
                // through the three-argument constructor.
                if (error == null) {
                    error = core.AdError.fromMessage("Failed to track URL");
                }
                UrlTracker.trackEvent((List) this.holder, (tracking.TrackingListener) this.payload, TrackEventType.Error.getActionValue(), error);
                return;
        }
    }

    @Override
    public adinfo.AdRequestConfig getDataRestrictions() {
        // For a kind 3 handler this is the DataRestrictionsImpl passed at construction.
        return (adinfo.AdRequestConfig) this.payload;
    }

    @Override
    public adinfo.TargetingInfo getTargetingInfo() {
        return (adinfo.TargetingInfo) this.holder;
    }

    @Override
    public boolean isTestMode() {
        // Reads the SdkConfig singleton on every call, so a change to testMode is seen on the next
        // call.
        return SdkConfig.getInstance().testMode;
    }
}
