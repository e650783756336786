/*
 * Reports an additional rate-now click by sending the plain dialog statistic and then the mark
 * statistic, both tagged with the stored place.
 */
package app.rating2;

import callbacks.FloatConsumer;

public final class RateNowClickListener implements FloatConsumer {
    public final String place;

    public RateNowClickListener(String place) {
        this.place = place;
    }

    @Override
    public final void accept(float mark) {
        AwesomeRatingHelper.INSTANCE.recordRateStat("AdditionalRateNowButtonClickListener", place);
        AwesomeRatingHelper.recordRateMark("AdditionalRateNowButtonClickListener", mark, place);
    }
}
