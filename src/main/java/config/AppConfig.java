/*
 * Reads typed settings from one shared remote config instance and holds the LiveData that tells
 * whether fetching has ended. getRemoteConfig creates the instance on first use, and every getter
 * goes through it. Each getter therefore returns the value activated when it is called, or the
 * default before any activation. Whole-number settings are read as long and narrowed in getInt.
 */
package config;

import androidx.lifecycle.MutableLiveData;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import sexy.video.MassageApp;

/**
 * The app's settings as the remote config gives them, and the state of loading them. Every key
 * read here has a default in res/xml/remote_config_defaults.xml.
 */
public final class AppConfig {
    public static final AppConfig INSTANCE = new AppConfig();
    /**
     * Set by the fetch-and-activate listener and watched by SplashStateObserver, which waits until
     * it is no longer Loading.
     */
    public static final MutableLiveData<ConfigState> configState = new MutableLiveData<>();
    /**
     * Null until the first getRemoteConfig call, which fills it.
     */
    public static FirebaseRemoteConfig firebaseInstance;

    public static FirebaseRemoteConfig getRemoteConfig() {
        if (firebaseInstance == null) {
            firebaseInstance = FirebaseRemoteConfig.getInstance();
        }
        return firebaseInstance;
    }

    private static int getInt(String key) {
        // The cast keeps only the low 32 bits, so a remote value outside int range, such as 2^32 +
        // 5, comes back as 5.
        return (int) getRemoteConfig().getLong(key);
    }

    /**
     * The event on which the rating dialog may show, such as "onBackPressed".
     */
    public static String getRatingEvent() {
        return getRemoteConfig().getString("rating_event");
    }

    public static int getRatingLaunchTimes() {
        return getInt("rating_launch_times");
    }

    public static int getRatingDays() {
        return getInt("rating_days");
    }

    public static int getRatingLaunchTimesToShowAgain() {
        return getInt("rating_launch_times_to_show_again");
    }

    public static int getRatingDaysToShowAgain() {
        return getInt("rating_days_to_show_again");
    }

    public static int getRatingThreshold() {
        return getInt("rating_threshold");
    }

    public static int getStartCount() {
        return getInt("start_count");
    }

    public static int getStartDays() {
        return getInt("start_days");
    }

    public static int getEventsCount() {
        return getInt("events_count");
    }

    public static int getRatedCount() {
        return getInt("rated_count");
    }

    /**
     * Index of the rating threshold step, 0 to 10.
     */
    public static int getShownCount() {
        return getInt("shown_count");
    }

    /**
     * The font resource named by the remote "font" value; 0 when no font has that name.
     */
    public static int getFontResId() {
        MassageApp app = MassageApp.instance;
        // getIdentifier looks the string up among the app's font resources: a value naming
        // res/font/x gives the id of R.font.x.
        return app.getResources().getIdentifier(getRemoteConfig().getString("font"), "font", app.getPackageName());
    }
}
