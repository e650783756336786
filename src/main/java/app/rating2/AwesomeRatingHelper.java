/*
 * Decides whether to show the rating dialog and reports rating-dialog statistics.
 * maybeShowRatingDialog builds an AppRatingBuilder from AppConfig values and attaches listener
 * objects that each carry the caller's place string. It then counts a launch, checks the show
 * conditions and, if they are met or forced, shows a RateDialogFragment. The listeners and the
 * helper itself call recordRateStat or recordRateMark; both log a first_start analytics event and
 * then send an underscore-joined snapshot of six AppConfig values through the shared
 * ReviewRequester. That requester is fixed once, when the class initialises.
 */
package app.rating2;

import android.os.Bundle;
import android.util.Log;

import androidx.appcompat.app.AppCompatActivity;

import ratingcheck.ConditionsChecker;

import ratingdialog.RatingThreshold;

import feedback.MailSettings;

import java.util.Objects;

import ratingstore.RatingPreferences;

import config.AppConfig;

import rating.AppRatingBuilder;

import ratingdialog.DialogOptions;
import ratingdialog.RateDialogFragment;

import com.google.firebase.remoteconfig.FirebaseRemoteConfigValue;

import sexy.video.MassageApp;

import app.rating.ReviewRequester;

import kotlin.jvm.internal.Intrinsics;


public final class AwesomeRatingHelper {
    public static final AwesomeRatingHelper INSTANCE = new AwesomeRatingHelper();
    public static final ReviewRequester ratingStats;

    static {
        MassageApp app = (MassageApp) MassageApp.Companion.getInstance();
        // Lazily creates the shared stat sender with double-checked locking.
        if (ReviewRequester.instance == null) {
            synchronized (ReviewRequester.class) {
                if (ReviewRequester.instance == null) {
                    ReviewRequester.instance = new ReviewRequester();
                }
            }
        }
        ReviewRequester sender = ReviewRequester.instance;
        // Throws if the shared instance is still null, so ratingStats is never null after class
        // initialisation.
        Intrinsics.checkNotNull(sender);
        ratingStats = sender;
    }

    /**
     * Sends the six config values, then the mark and the place, joined by underscores under the
     * rate_stat_marks remote value; for example counts 3, 4, 2, 5, 1, 0 with mark 4.5 and place
     * menu give 3_4_2_5_1_0_4.5_menu.
     */
    public static final void recordRateMark(String name, float mark, String place) {
        INSTANCE.logFirstStart();
        ReviewRequester ratingStats = AwesomeRatingHelper.ratingStats;
        int startCount = AppConfig.getStartCount();
        int ratingThreshold = AppConfig.getRatingThreshold();
        int startDays = AppConfig.getStartDays();
        int eventsCount = AppConfig.getEventsCount();
        int ratedCount = AppConfig.getRatedCount();
        int shownCount = AppConfig.getShownCount();
        Objects.requireNonNull(ratingStats);
        // The place check runs after logFirstStart has already logged, so a null place still
        // records first_start and then throws.
        Intrinsics.checkNotNullParameter(place, "place");
        FirebaseRemoteConfigValue statValue = ratingStats.remoteConfig.getValue("rate_stat_marks");
        ratingStats.send(startCount + "_" + ratingThreshold + "_" + startDays + "_" + eventsCount + "_" + ratedCount
                + "_" + shownCount + "_" + mark + "_" + place, statValue, name);
    }

    public final boolean maybeShowRatingDialog(AppCompatActivity activity, String place) {
        boolean dialogWillBeShown = false;
        Intrinsics.checkNotNullParameter(activity, "activity");
        AppRatingBuilder builder = new AppRatingBuilder(activity);
        builder.applyDefaults();

        // Each condition comes from AppConfig, and the events count feeds the relaunch minimum
        // while the rated count feeds the days-before-showing-again minimum.
        builder.setRatingThreshold(AppConfig.getRatingThreshold());
        builder.setMinimumLaunchTimes(AppConfig.getStartCount());
        builder.setMinimumDays(AppConfig.getStartDays());
        builder.setMinimumLaunchTimesToShowAgain(AppConfig.getEventsCount());
        builder.setMinimumDaysToShowAgain(AppConfig.getRatedCount());

        MailSettings mailSettings = new MailSettings();
        DialogOptions dialogOptions = builder.dialogOptions;
        dialogOptions.mailSettings = mailSettings;
        // Every listener keeps the same place, so all statistics from this dialog are tagged with
        // where it was requested.
        dialogOptions.additionalMailFeedbackButtonClickListener = new MailFeedbackClickListener(place);
        dialogOptions.additionalRateNowButtonClickListener = new RateNowClickListener(place);
        dialogOptions.rateLaterButton.clickListener = new RateLaterClickListener(place);
        dialogOptions.noFeedbackButton.clickListener = new NoFeedbackClickListener(place);
        dialogOptions.dialogCancelListener = new DialogCancelListener(place);
        dialogOptions.confirmButton.clickListener = new ConfirmClickListener(place);
        dialogOptions.googleInAppReviewCompleteListener = new InAppReviewCompleteListener(place);

        // The shown count is used as an index into RatingThreshold.values(), so a value outside
        // that array's bounds throws before any dialog work.
        int rating = RatingThreshold.values()[AppConfig.getShownCount()];
        DialogOptions thresholdOptions = builder.dialogOptions;
        Objects.requireNonNull(thresholdOptions);
        thresholdOptions.ratingThreshold = rating;
        // Integer division halves the ordinal, so an ordinal of 7 logs 3.
        String message = new StringBuilder("Set rating threshold to ").append(RatingThreshold.ordinal(rating) / 2).append('.').toString();
        Intrinsics.checkNotNullParameter(message, "logMessage");
        Log.d("awesome_app_rating", message);

        // An existing fragment under the dialog tag stops the whole check, so no second dialog is
        // stacked and this call does not count a launch.
        if (builder.activity.getSupportFragmentManager().findFragmentByTag("AwesomeAppRatingDialog") != null) {
            Log.i("awesome_app_rating", "Stop checking conditions, rating dialog is currently visible.");
        } else {
            Objects.requireNonNull(builder.dialogOptions);
            Log.d("awesome_app_rating", "App launch will be counted: countAppLaunch is true.");

            // The launch is counted before the conditions are checked, so this very call counts
            // toward the minimum launch times.
            RatingPreferences.increaseLaunchTimes(builder.activity);
            boolean shouldShowDialogReturned = ConditionsChecker.shouldShowRatingDialog(builder.activity, builder.dialogOptions);
            Log.d("ratingdialog@@@", shouldShowDialogReturned + " should");
            // forceShow overrides the condition result entirely.
            if (builder.forceShow || shouldShowDialogReturned) {
                Log.i("awesome_app_rating", "Show rating dialog now: Conditions met.");
                Objects.requireNonNull(builder.dialogOptions);
                Log.d("awesome_app_rating",
                        "In-app review from Google hasn't been activated. Showing library dialog now.");

                DialogOptions dialogOptions4 = builder.dialogOptions;
                Intrinsics.checkNotNullParameter(dialogOptions4, "dialogOptions");
                RateDialogFragment ratingDialog = new RateDialogFragment();
                Bundle bundle = new Bundle();
                // The fragment receives its options only through this arguments bundle, under the
                // DialogOptions key.
                bundle.putSerializable("DialogOptions", dialogOptions4);
                ratingDialog.setArguments(bundle);
                ratingDialog.show(builder.activity.getSupportFragmentManager(), "AwesomeAppRatingDialog");

                dialogWillBeShown = true;
            } else {
                Log.i("awesome_app_rating", "Don't show rating dialog: Conditions not met.");
            }
        }
        // The all statistic is sent only when the dialog was shown; a true result means show() was
        // called.
        if (dialogWillBeShown) {
            recordRateStat("all", place);
        }
        return dialogWillBeShown;
    }

    public final void logFirstStart() {
        // Logs first_start with a fixed location on each call, and both statistic methods call it,
        // so every statistic also produces a first_start event.
        Bundle bundle = new Bundle();
        bundle.putString("location", "collection_massage_name");

        ((MassageApp) MassageApp.Companion.getInstance()).getFirebaseAnalytics().logEvent("first_start", bundle);
    }

    public final void recordRateStat(String name, String place) {
        logFirstStart();
        ReviewRequester ratingStats = AwesomeRatingHelper.ratingStats;
        int startCount = AppConfig.getStartCount();
        int ratingThreshold = AppConfig.getRatingThreshold();
        int startDays = AppConfig.getStartDays();
        int eventsCount = AppConfig.getEventsCount();
        int ratedCount = AppConfig.getRatedCount();
        int shownCount = AppConfig.getShownCount();
        Objects.requireNonNull(ratingStats);
        Intrinsics.checkNotNullParameter(place, "place");
        // Same snapshot as recordRateMark but without the mark and under the rate_stat value;
        // counts 3, 4, 2, 5, 1, 0 with place menu give 3_4_2_5_1_0_menu.
        FirebaseRemoteConfigValue statValue = ratingStats.remoteConfig.getValue("rate_stat");
        ratingStats.send(startCount + "_" + ratingThreshold + "_" + startDays + "_" + eventsCount + "_" + ratedCount
                + "_" + shownCount + "_" + place, statValue, name);
    }
}
