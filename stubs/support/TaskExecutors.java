// Stand-in for Cloud Firestore (not served): the executors (a7.h) under the names ReviewRequester uses.
package support;

import a7.h;

public final class TaskExecutors {

    /** Runs each task at once on the calling thread. */
    public static final TaskExecutor defaultExecutor = h.b;
}
