/*
 * Single shared instances for the remote config load, compared by identity, as in the Loading
 * check of SplashStateObserver.
 */
package config;

/**
 * Where loading the remote config stands: Loading, then Loaded or Failed.
 */
public abstract class ConfigState {
    public static final class Loading extends ConfigState {
        public static final Loading INSTANCE = new Loading();
    }

    public static final class Loaded extends ConfigState {
        /**
         * Set by the fetch listener when its task succeeded.
         */
        public static final Loaded INSTANCE = new Loaded();
    }

    /**
     * The fetch failed; the defaults and any values activated earlier stay in use.
     */
    public static final class Failed extends ConfigState {
        public static final Failed INSTANCE = new Failed();
    }
}
