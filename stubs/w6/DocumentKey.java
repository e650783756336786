// Stand-in for Cloud Firestore (not served): the key of a document, its path.
package w6;

public final class DocumentKey {

    public final ResourcePath v;

    public DocumentKey(ResourcePath v) {
        // There is no check that the path has an even number of segments, unlike Firestore's
        // DocumentKey, which requires one.
        this.v = v;
    }
}
