/*
 * Serializable callback that takes one float value and returns nothing.
 */
package callbacks;

import java.io.Serializable;

public interface FloatConsumer extends Serializable {

    void accept(float value);
}
