// Stand-in for Cloud Firestore (not served): the public Filter.
package com.google.firebase.firestore;

import r6.i_2;
import t6.m_2;

public abstract class b_2 {

    /** Filter.equalTo(field, value): the field equals the value. */
    public static final class a_2 extends b_2 {

        public final i_2 a;

        public final m_2.a_2 b;

        public final Object c;

        public a_2(i_2 a, Object c) {
            this.a = a;
            this.b = m_2.a_2.EQUAL;
            this.c = c;
        }
    }
}
