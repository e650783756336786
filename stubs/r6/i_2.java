// Stand-in for Cloud Firestore (not served): the public field path.
package r6;

import java.util.Arrays;

import w6.o_2;

public final class i_2 {

    public final o_2 a;

    public i_2(o_2 a) {
        this.a = a;
    }

    /** A field path from a dotted name, e.g. "position" or "stats.all". */
    public static i_2 a(String dotted) {
        return new i_2(new o_2(Arrays.asList(dotted.split("\\."))));
    }
}
