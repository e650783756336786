// Stand-in for Cloud Firestore (not served): one result of a listened query.
package t6;

import w6.DocumentSet;

public final class ViewSnapshot {

    public final DocumentSet b;

    public ViewSnapshot(DocumentSet b) {
        this.b = b;
    }
}
