// Stand-in for Cloud Firestore (not served): the executor type the listeners run on.
package a7;

import java.util.concurrent.Executor;

public interface g_2 extends Executor {
}
