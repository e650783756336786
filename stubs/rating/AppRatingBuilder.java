// Stand-in for the rating-dialog library's builder (not served): holds the activity and the
// DialogOptions that the app fills before the conditions are checked and the dialog is shown.
package rating;

import androidx.appcompat.app.AppCompatActivity;

import ratingdialog.DialogOptions;

public final class AppRatingBuilder {
    public final AppCompatActivity activity;
    public final DialogOptions dialogOptions = new DialogOptions();
    /** Show the dialog even when the conditions are not met. */
    public boolean forceShow;

    public AppRatingBuilder(AppCompatActivity activity) {
        this.activity = activity;
    }

    /**
     * Fills the dialog's default texts.
     */
    public void applyDefaults() {
        dialogOptions.title = "Rate this app";
        dialogOptions.message = "How do you like this app?";
        dialogOptions.rateMessage = "Glad you like it! Would you rate it now?";
        dialogOptions.feedbackMessage = "Would you tell us what we could do better?";
        dialogOptions.confirmButton.text = "OK";
        dialogOptions.rateNowButtonText = "Rate now";
        dialogOptions.rateLaterButton.text = "Later";
        dialogOptions.mailFeedbackButtonText = "Send feedback";
        dialogOptions.noFeedbackButton.text = "No, thanks";
    }

    public void setMinimumLaunchTimes(int launchTimes) {
        dialogOptions.minimumLaunchTimes = launchTimes;
    }

    public void setMinimumDays(int days) {
        dialogOptions.minimumDays = days;
    }

    public void setMinimumLaunchTimesToShowAgain(int launchTimes) {
        dialogOptions.minimumLaunchTimesToShowAgain = launchTimes;
    }

    public void setMinimumDaysToShowAgain(int days) {
        dialogOptions.minimumDaysToShowAgain = days;
    }

    /**
     * A RatingThreshold value (1..11).
     */
    public void setRatingThreshold(int ratingThreshold) {
        dialogOptions.ratingThreshold = ratingThreshold;
    }
}
