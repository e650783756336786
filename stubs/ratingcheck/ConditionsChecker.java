// Stand-in for the rating-dialog library's show conditions (not served): decides from the counters
// in RatingPreferences and the minimums in DialogOptions.
package ratingcheck;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.concurrent.TimeUnit;

import ratingdialog.DialogOptions;
import ratingstore.RatingPreferences;

public final class ConditionsChecker {

    private ConditionsChecker() {
    }

    /**
     * False once the user agreed or said never. After "later", the ...ToShowAgain minimums count
     * from that answer; otherwise the launches and days count from the first launch.
     */
    public static boolean shouldShowRatingDialog(Context context, DialogOptions options) {
        SharedPreferences prefs = RatingPreferences.get(context);
        String answer = prefs.getString(RatingPreferences.ANSWER, null);
        if (RatingPreferences.AGREED.equals(answer) || RatingPreferences.NEVER.equals(answer)) {
            return false;
        }
        long now = System.currentTimeMillis();
        int launchTimes = prefs.getInt(RatingPreferences.LAUNCH_TIMES, 0);
        if (RatingPreferences.LATER.equals(answer)) {
            int launchesSince = launchTimes - prefs.getInt(RatingPreferences.LATER_LAUNCH_TIMES, 0);
            long daysSince = TimeUnit.MILLISECONDS.toDays(now - prefs.getLong(RatingPreferences.LATER_TIME, now));
            return launchesSince >= options.minimumLaunchTimesToShowAgain && daysSince >= options.minimumDaysToShowAgain;
        }
        long days = TimeUnit.MILLISECONDS.toDays(now - prefs.getLong(RatingPreferences.FIRST_LAUNCH_TIME, now));
        return launchTimes >= options.minimumLaunchTimes && days >= options.minimumDays;
    }
}
