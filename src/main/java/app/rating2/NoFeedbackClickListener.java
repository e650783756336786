/*
 * Records the dialog statistic for the no-feedback button, tagged with the place given at
 * construction.
 */
package app.rating2;

import callbacks.Action;

public final class NoFeedbackClickListener implements Action {
    public final String place;

    public NoFeedbackClickListener(String place) {
        this.place = place;
    }

    @Override
    public final void run() {
        AwesomeRatingHelper.INSTANCE.recordRateStat("NoFeedbackButtonClickListener", place);
    }
}
