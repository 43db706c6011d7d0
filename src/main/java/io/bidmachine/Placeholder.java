/*
 * Final class with no members; it holds no state and no behavior.
 */
package io.bidmachine;

public final class Placeholder {
}
