package permission;

import java.util.ArrayList;
import java.util.List;

/**
 * Runtime permission requests waiting for the user's answer. Only the first one is asked; the
 * answer goes to it and removes it.
 */
public final class PermissionQueue {
    public final List<PermissionRequest> requests = new ArrayList<>();
    /** Asks the system for permissions; set by the activity that shows the request. */
    public PermissionLauncher launcher;
}
