/*
 * Declares an empty marker interface with no methods of its own.
 */
package io.bidmachine;

public interface AdParamsMarker {
}
