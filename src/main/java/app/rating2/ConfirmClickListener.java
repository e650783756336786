/*
 * Reports a confirm click with a rating by sending both the plain dialog statistic and the mark
 * statistic, each tagged with the stored place.
 */
package app.rating2;

import callbacks.FloatListener;

public final class ConfirmClickListener implements FloatListener {
    public final String place;

    public ConfirmClickListener(String place) {
        this.place = place;
    }

    @Override
    public final void onValueChanged(float mark) {
        AwesomeRatingHelper.INSTANCE.recordRateStat("ConfirmButtonClickListener", place);
        AwesomeRatingHelper.recordRateMark("ConfirmButtonClickListener", mark, place);
    }
}
