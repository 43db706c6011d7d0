/*
 * Empty marker interface with no members, used only as a type tag.
 */
package io.bidmachine;

public interface AdMarker {
}
