// Stand-in for Cloud Firestore (not served): a query filter.
package t6;

import java.util.List;
import java.util.Map;

public abstract class n_2 {

    /** The field filters this filter is made of. */
    public abstract List<m_2> d();

    /** Whether a document's data passes this filter. */
    public abstract boolean matches(Map<String, Object> data);
}
