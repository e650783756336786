// Stand-in for Cloud Firestore (not served): the core query (t6.e0_2) under the names ReviewRequester uses.
package core;

import java.util.Collections;

import t6.e0_2;
import w6.ResourcePath;

public class QuerySpec extends e0_2 {

    public QuerySpec(ResourcePath path) {
        super(path, null, Collections.emptyList(), Collections.emptyList(), -1, e0_2.a_2.LIMIT_TO_FIRST, null, null);
    }

    /** The query for everything at a path: a collection's documents, or one document. */
    public static QuerySpec forPath(ResourcePath path) {
        return new QuerySpec(path);
    }
}
