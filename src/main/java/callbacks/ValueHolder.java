/*
 * Serializable mutable int paired with an action that serialization drops, being transient.
 */
package callbacks;

import java.io.Serializable;

public final class ValueHolder implements Serializable {

    public int value;
    public transient Action callback;

    public ValueHolder(int value) {
        this.value = value;
        callback = null;
    }

}
