/*
 * Names each interstitial state as one shared instance, so observers can compare states by
 * identity instead of by type.
 */
package app.ads;

/**
 * Where the interstitial ad stands.
 */
public abstract class AdState {
    public static final class Loading extends AdState {
        /**
         * On adEvent, Loading means that no shown ad has ended since the last load started.
         */
        public static final Loading INSTANCE = new Loading();
    }

    public static final class Loaded extends AdState {
        public static final Loaded INSTANCE = new Loaded();
    }

    public static final class Dismissed extends AdState {
        public static final Dismissed INSTANCE = new Dismissed();
    }

    public static final class Failed extends AdState {
        public static final Failed INSTANCE = new Failed();
    }
}
