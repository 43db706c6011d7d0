/*
 * Adds a required callback for named events that carry JSON parameters.
 */
package app.tracking;

import org.json.JSONObject;

public abstract class ParamEventListener extends AdEventListener {

    public abstract void onEventWithParams(final String eventName, final JSONObject params);
}
