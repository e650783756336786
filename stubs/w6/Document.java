// Stand-in for Cloud Firestore (not served): a stored document, its key and its data.
package w6;

import java.util.Map;

public final class Document {

    public final DocumentKey key;

    public final Map<String, Object> data;

    public Document(DocumentKey key, Map<String, Object> data) {
        this.key = key;
        this.data = data;
    }
}
