// Stand-in for the rating-dialog library's stored state (not served): the launch counter, the
// first-launch time and the user's answer, in the SharedPreferences file "rating_dialog".
package ratingstore;

import android.content.Context;
import android.content.SharedPreferences;

public final class RatingPreferences {
    public static final String FILE = "rating_dialog";
    public static final String LAUNCH_TIMES = "launch_times";
    public static final String FIRST_LAUNCH_TIME = "first_launch_time";
    /** "agreed", "later" or "never"; absent until the user answers. */
    public static final String ANSWER = "answer";
    public static final String LATER_TIME = "later_time";
    public static final String LATER_LAUNCH_TIMES = "later_launch_times";

    public static final String AGREED = "agreed";
    public static final String LATER = "later";
    public static final String NEVER = "never";

    private RatingPreferences() {
    }

    public static SharedPreferences get(Context context) {
        return context.getSharedPreferences(FILE, Context.MODE_PRIVATE);
    }

    /**
     * Adds one launch; the first call also stores the first-launch time.
     */
    public static void increaseLaunchTimes(Context context) {
        SharedPreferences prefs = get(context);
        SharedPreferences.Editor editor = prefs.edit().putInt(LAUNCH_TIMES, prefs.getInt(LAUNCH_TIMES, 0) + 1);
        if (!prefs.contains(FIRST_LAUNCH_TIME)) {
            editor.putLong(FIRST_LAUNCH_TIME, System.currentTimeMillis());
        }
        editor.apply();
    }

    public static void storeAnswer(Context context, String answer) {
        get(context).edit().putString(ANSWER, answer).apply();
    }

    /**
     * "Later" also keeps its time and the launch count at that moment, from which the
     * ...ToShowAgain minimums are counted.
     */
    public static void storeLater(Context context) {
        SharedPreferences prefs = get(context);
        prefs.edit().putString(ANSWER, LATER).putLong(LATER_TIME, System.currentTimeMillis())
                .putInt(LATER_LAUNCH_TIMES, prefs.getInt(LAUNCH_TIMES, 0)).apply();
    }
}
