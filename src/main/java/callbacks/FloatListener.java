/*
 * Serializable callback that receives a single float through onValueChanged.
 */
package callbacks;

import java.io.Serializable;

public interface FloatListener extends Serializable {

    void onValueChanged(float state);
}
