/*
 * One process-wide raw Stack, exposed as a static final field.
 */
package app.device;

import java.util.Stack;

public abstract class ActivityStack {
    public static final Stack stack = new Stack();
}
