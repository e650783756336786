// Stand-in for Cloud Firestore (not served): a filter on one field, an operator and a value.
package t6;

import java.util.Collections;
import java.util.List;
import java.util.Map;

import w6.Values;
import w6.o_2;

public class m_2 extends n_2 {

    public final a_2 a;

    public final Object b;

    public final o_2 c;

    public m_2(a_2 a, Object b, o_2 c) {
        this.a = a;
        this.b = b;
        this.c = c;
    }

    /** Whether the operator is an inequality (<, <=, >, >=, !=, not-in). */
    public final boolean g() {
        switch (a) {
            case LESS_THAN:
            case LESS_THAN_OR_EQUAL:
            case GREATER_THAN:
            case GREATER_THAN_OR_EQUAL:
            case NOT_EQUAL:
            case NOT_IN:
                return true;
            default:
                return false;
        }
    }

    @Override
    public final List<m_2> d() {
        return Collections.singletonList(this);
    }

    /** A document without the field never passes. Ordering operators only compare values of one kind. */
    @Override
    public final boolean matches(Map<String, Object> data) {
        Object field = c.valueIn(data);
        if (field == null) {
            return false;
        }
        boolean sameKind = Values.rank(field) == Values.rank(b);
        int order = Values.compare(field, b);
        switch (a) {
            case LESS_THAN:
                return sameKind && order < 0;
            case LESS_THAN_OR_EQUAL:
                return sameKind && order <= 0;
            case EQUAL:
                return Values.equal(field, b);
            case NOT_EQUAL:
                return !Values.equal(field, b);
            case GREATER_THAN:
                return sameKind && order > 0;
            case GREATER_THAN_OR_EQUAL:
                return sameKind && order >= 0;
            case ARRAY_CONTAINS:
                return field instanceof List && contains((List<?>) field, b);
            case ARRAY_CONTAINS_ANY:
                if (field instanceof List) {
                    for (Object wanted : (List<?>) b) {
                        if (contains((List<?>) field, wanted)) return true;
                    }
                }
                return false;
            case IN:
                return contains((List<?>) b, field);
            default:
                return !contains((List<?>) b, field);
        }
    }

    private static boolean contains(List<?> list, Object value) {
        for (Object element : list) {
            if (Values.equal(element, value)) return true;
        }
        return false;
    }

    public enum a_2 {
        LESS_THAN("<"),
        LESS_THAN_OR_EQUAL("<="),
        EQUAL("=="),
        NOT_EQUAL("!="),
        GREATER_THAN(">"),
        GREATER_THAN_OR_EQUAL(">="),
        ARRAY_CONTAINS("array-contains"),
        ARRAY_CONTAINS_ANY("array-contains-any"),
        IN("in"),
        NOT_IN("not-in");

        public final String v;

        a_2(String v) {
            this.v = v;
        }
    }
}
