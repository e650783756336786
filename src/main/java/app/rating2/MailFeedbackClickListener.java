/*
 * Records the dialog statistic for the additional mail-feedback button, tagged with the place
 * given at construction.
 */
package app.rating2;

import callbacks.Action;

public final class MailFeedbackClickListener implements Action {
    public final String place;

    public MailFeedbackClickListener(String place) {
        this.place = place;
    }

    @Override
    public final void run() {
        AwesomeRatingHelper.INSTANCE.recordRateStat("AdditionalMailFeedbackButtonClickListener", place);
    }
}
