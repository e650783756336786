/*
 * Serializable callback that takes nothing and returns nothing, invoked through run.
 */
package callbacks;

import java.io.Serializable;

public interface Action extends Serializable {
    void run();
}
