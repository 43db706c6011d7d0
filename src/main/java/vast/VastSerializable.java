/*
 * Marker interface that only extends Serializable and declares no members.
 */
package vast;

import java.io.Serializable;

public interface VastSerializable extends Serializable {

}
