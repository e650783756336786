// Stand-in for Cloud Firestore (not served): a slash-separated path to a collection or a document.
package w6;

import java.util.ArrayList;
import java.util.List;

public final class ResourcePath {

    public final List<String> segments;

    public ResourcePath(List<String> segments) {
        this.segments = segments;
    }

    public static ResourcePath of(String path) {
        List<String> segments = new ArrayList<>();
        // Empty segments from doubled slashes are dropped here, unlike Firestore's
        // ResourcePath.fromString, which rejects a path containing "//".
        for (String segment : path.split("/")) {
            if (!segment.isEmpty()) {
                segments.add(segment);
            }
        }
        return new ResourcePath(segments);
    }

    public ResourcePath child(String segment) {
        List<String> child = new ArrayList<>(segments);
        child.add(segment);
        return new ResourcePath(child);
    }

    public ResourcePath parent() {
        return new ResourcePath(segments.subList(0, segments.size() - 1));
    }

    /** The last segment: a document's id. */
    public String l() {
        return segments.get(segments.size() - 1);
    }

    @Override
    public String toString() {
        return String.join("/", segments);
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof ResourcePath && segments.equals(((ResourcePath) other).segments);
    }

    @Override
    public int hashCode() {
        return segments.hashCode();
    }
}
