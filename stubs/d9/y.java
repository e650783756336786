// Stand-in for Cloud Firestore (not served): internal assertions.
package d9;

public final class y {

    public static void r(boolean condition, String message) {
        if (!condition) {
            j(message);
        }
    }

    public static void j(String message) {
        throw new AssertionError("INTERNAL ASSERTION FAILED: " + message);
    }
}
