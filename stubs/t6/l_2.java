// Stand-in for Cloud Firestore (not served): the listen options.
package t6;

public final class l_2 {

    /**
     * Include document / query metadata changes, wait for sync while online. The stand-in has no
     * local cache: every result comes from the server, once, so these change nothing.
     */
    public static class a_2 {

        public boolean a;

        public boolean b;

        public boolean c;
    }
}
