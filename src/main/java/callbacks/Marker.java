/*
 * Empty serializable class with no state or behaviour of its own.
 */
package callbacks;

import java.io.Serializable;

public final class Marker implements Serializable {
}
