// Stand-in for Cloud Firestore (not served): the executor type (a7.g_2) under the name ReviewRequester uses.
package support;

import a7.g_2;

public interface TaskExecutor extends g_2 {
}
