// Stand-in for the analytics ktx holder (its fields are private): the shared FirebaseAnalytics
// instance and the lock MassageApp creates it under. FirebaseAnalytics itself is the served class.
package analytics;

import com.google.firebase.analytics.FirebaseAnalytics;

public final class AnalyticsProvider {
    public static FirebaseAnalytics instance;
    public static final Object lock = new Object();
}
