// Stand-in for Cloud Firestore (not served): how field values are kept and compared.
package w6;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

public final class Values {

    /**
     * A value as the store keeps it: integral numbers as Long, other numbers as Double, JSON objects
     * and maps as maps, JSON arrays and lists as lists, JSON null as null.
     */
    public static Object of(Object value) {
        if (value instanceof Integer || value instanceof Long || value instanceof Short || value instanceof Byte) {
            return ((Number) value).longValue();
        }
        if (value instanceof Number) {
            return ((Number) value).doubleValue();
        }
        if (value instanceof JSONObject) {
            JSONObject object = (JSONObject) value;
            Map<String, Object> map = new LinkedHashMap<>();
            for (Iterator<String> keys = object.keys(); keys.hasNext(); ) {
                String key = keys.next();
                map.put(key, of(object.opt(key)));
            }
            return map;
        }
        if (value instanceof Map) {
            Map<String, Object> map = new LinkedHashMap<>();
            for (Map.Entry<?, ?> entry : ((Map<?, ?>) value).entrySet()) {
                map.put((String) entry.getKey(), of(entry.getValue()));
            }
            return map;
        }
        if (value instanceof JSONArray) {
            JSONArray array = (JSONArray) value;
            List<Object> list = new ArrayList<>();
            for (int i = 0; i < array.length(); i++) {
                list.add(of(array.opt(i)));
            }
            return list;
        }
        if (value instanceof List) {
            List<Object> list = new ArrayList<>();
            for (Object element : (List<?>) value) {
                list.add(of(element));
            }
            return list;
        }
        if (value == JSONObject.NULL) {
            return null;
        }
        return value;
    }

    /** The kind of a value; values of different kinds order by kind. */
    public static int rank(Object value) {
        if (value == null) return 0;
        if (value instanceof Boolean) return 1;
        if (value instanceof Number) return 2;
        if (value instanceof String) return 3;
        if (value instanceof List) return 4;
        // Every value outside null, booleans, numbers, strings and lists gets this rank and
        // compares as equal in this stub, unlike Firestore, which orders timestamps, maps and its
        // other kinds each by their own rules.
        return 5;
    }

    /** Orders two values: by kind, then numbers by amount, strings and booleans naturally, lists element by element. Maps are not ordered. */
    public static int compare(Object a, Object b) {
        int kind = rank(a);
        if (kind != rank(b)) {
            return Integer.compare(kind, rank(b));
        }
        switch (kind) {
            case 1:
                return Boolean.compare((Boolean) a, (Boolean) b);
            case 2:
                if (isIntegral(a) && isIntegral(b)) {
                    return Long.compare(((Number) a).longValue(), ((Number) b).longValue());
                }
                // Double.compare puts NaN after every other number, unlike Firestore, which orders
                // NaN before all other numbers.
                return Double.compare(((Number) a).doubleValue(), ((Number) b).doubleValue());
            case 3:
                return ((String) a).compareTo((String) b);
            case 4:
                List<?> x = (List<?>) a;
                List<?> y = (List<?>) b;
                for (int i = 0; i < x.size() && i < y.size(); i++) {
                    int c = compare(x.get(i), y.get(i));
                    if (c != 0) return c;
                }
                return Integer.compare(x.size(), y.size());
            default:
                return 0;
        }
    }

    /** Numbers are equal by amount, so Integer 1 equals Long 1. */
    public static boolean equal(Object a, Object b) {
        if (a instanceof Map || b instanceof Map) {
            return Objects.equals(a, b);
        }
        return compare(a, b) == 0;
    }

    private static boolean isIntegral(Object number) {
        return number instanceof Long || number instanceof Integer || number instanceof Short || number instanceof Byte;
    }
}
