/*
 * Serializable holder whose float listener is transient, so deserialization leaves it null.
 */
package callbacks;

import java.io.Serializable;

public final class CallbackHolder implements Serializable {

    public transient FloatListener listener = null;

}
