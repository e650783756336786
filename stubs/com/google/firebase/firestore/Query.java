// Stand-in for Cloud Firestore (not served): a query on the database.
package com.google.firebase.firestore;

import t6.e0_2;
import t6.m_2;
import t6.n_2;
import w6.Values;
import w6.o_2;

public class Query {

    public final e0_2 a;

    public final FirebaseFirestore b;

    public Query(e0_2 a, FirebaseFirestore b) {
        this.a = a;
        this.b = b;
    }

    /** The core filter for a public one. */
    public final n_2 b(b_2 filter) {
        b_2.a_2 fieldFilter = (b_2.a_2) filter;
        return new m_2(fieldFilter.b, Values.of(fieldFilter.c), fieldFilter.a.a);
    }

    /** The first ordering must be on the inequality field. */
    public final void e(o_2 orderBy, o_2 inequality) {
        if (!orderBy.equals(inequality)) {
            throw new IllegalArgumentException(String.format(
                    "Invalid query. The inequality filter is on '%s', so the first orderBy() must be on '%s' too, not on '%s'.",
                    inequality.g(), inequality.g(), orderBy.g()));
        }
    }

    /** A limit-to-last query needs an explicit ordering. */
    public final void d() {
        if (a.h == e0_2.a_2.LIMIT_TO_LAST && a.a.isEmpty()) {
            throw new IllegalStateException("limitToLast() queries need at least one orderBy() clause");
        }
    }
}
