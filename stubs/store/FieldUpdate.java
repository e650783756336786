// Stand-in for Cloud Firestore (not served): FieldValue, a change a write makes to a field's old value.
package store;

public abstract class FieldUpdate {

    public abstract Object apply(Object old);

    /** Adds n to a numeric field; a missing or non-numeric field counts as 0. */
    public static final class Increment extends FieldUpdate {

        public final long n;

        public Increment(long n) {
            this.n = n;
        }

        @Override
        public Object apply(Object old) {
            if (old instanceof Double) {
                return (Double) old + n;
            }
            // A long sum that overflows wraps here, whereas Firestore's increment caps it at the
            // long range.
            return (old instanceof Long ? (Long) old : 0L) + n;
        }
    }
}
