// Stand-in for Cloud Firestore (not served): the executors.
package a7;

import support.TaskExecutor;

public final class h {

    /** Runs each task at once on the calling thread. */
    public static final TaskExecutor b = Runnable::run;
}
