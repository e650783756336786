// Stand-in for Cloud Firestore (not served): the internal field path, a dotted name split into segments.
package w6;

import java.util.List;
import java.util.Map;

public final class o_2 {

    public final List<String> segments;

    public o_2(List<String> segments) {
        this.segments = segments;
    }

    /** The canonical string: the segments joined by dots. */
    public String g() {
        // The segments are joined exactly as they are, unlike Firestore's canonical form, which
        // backquotes segments that aren't simple identifiers.
        return String.join(".", segments);
    }

    /** The value at this path in a document's data, or null when a segment is missing. */
    public Object valueIn(Map<String, Object> data) {
        Object value = data;
        for (String segment : segments) {
            if (!(value instanceof Map)) {
                return null;
            }
            value = ((Map<?, ?>) value).get(segment);
        }
        return value;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof o_2 && segments.equals(((o_2) other).segments);
    }

    @Override
    public int hashCode() {
        return segments.hashCode();
    }
}
