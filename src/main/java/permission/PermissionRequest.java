package permission;

import callback.MessageCallback;

/**
 * One queued permission request.
 */
public final class PermissionRequest {
    /** Gets the answer as a Map of permission name to Boolean granted; may be null. */
    public MessageCallback callback;
}
