// Stand-in for Cloud Firestore (not served): one document as read, or its absence.
package com.google.firebase.firestore;

import java.util.LinkedHashMap;
import java.util.Map;

import t6.ViewSnapshot;
import w6.DocumentKey;

public class DocumentSnapshot {

    public final DocumentKey b;

    private final Map<String, Object> data;

    /** data is null when the document does not exist. */
    public DocumentSnapshot(DocumentKey b, Map<String, Object> data) {
        this.b = b;
        this.data = data;
    }

    /** The document read by a document query: the result's only document, if any. */
    public static DocumentSnapshot of(DocumentKey key, ViewSnapshot view) {
        return new DocumentSnapshot(key, view.b.v.isEmpty() ? null : view.b.v.get(0).data);
    }

    public final boolean exists() {
        return data != null;
    }

    /** A copy of the fields, or null when the document does not exist. */
    public final Map<String, Object> getData() {
        return data == null ? null : new LinkedHashMap<>(data);
    }
}
