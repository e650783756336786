// Stand-in for Cloud Firestore (not served): the listen options (t6.l_2) under the names ReviewRequester uses.
package core;

import t6.l_2;

public final class ListenConfig {

    /** Like t6.l_2.a_2, these change nothing in the stand-in: every result comes from the server, once. */
    public static final class Options extends l_2.a_2 {

        public boolean includeDocumentMetadataChanges;

        public boolean includeQueryMetadataChanges;

        public boolean waitForSyncWhenOnline;
    }
}
