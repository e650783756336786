/*
 * Holds a shared continuation for task chains in which only completion matters, not the result.
 */
package callbacks;

import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Tasks;

public final class TaskContinuations {
    /**
     * Drops a task's result and goes on with an empty one.
     */
    public static final SuccessContinuation fetchContinuation = unused -> Tasks.forResult(null);
}
