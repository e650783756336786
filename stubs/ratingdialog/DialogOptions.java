// Stand-in for the rating-dialog library's options (not served): the texts, listeners and show
// conditions of the rating dialog. It travels to RateDialogFragment in its arguments Bundle, so
// it and everything it holds are Serializable.
package ratingdialog;

import callbacks.Action;
import callbacks.FloatConsumer;

import feedback.MailSettings;

import java.io.Serializable;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class DialogOptions implements Serializable {
    public String title;
    public String message;
    public String rateMessage;
    public String feedbackMessage;
    public String rateNowButtonText;
    public String mailFeedbackButtonText;
    public final ConfirmButton confirmButton = new ConfirmButton();
    public final RateButton rateLaterButton = new RateButton();
    public final RateButton noFeedbackButton = new RateButton();

    public MailSettings mailSettings;
    public Action additionalMailFeedbackButtonClickListener;
    public FloatConsumer additionalRateNowButtonClickListener;
    /** Called with a Number when the dialog is cancelled. */
    public Function1<Object, Unit> dialogCancelListener;
    /** Called with a Boolean when an in-app review ends. */
    public Function1<Object, Unit> googleInAppReviewCompleteListener;

    /** A RatingThreshold value: marks at or above its stars lead to rate-now, below to feedback. */
    public int ratingThreshold = RatingThreshold.THREE;
    public int minimumLaunchTimes = 5;
    public int minimumDays = 3;
    public int minimumLaunchTimesToShowAgain = 5;
    public int minimumDaysToShowAgain = 14;
}
