/*
 * Records the dialog statistic for the rate-later button, tagged with the place given at
 * construction.
 */
package app.rating2;

import callbacks.Action;

public final class RateLaterClickListener implements Action {
    public final String place;

    public RateLaterClickListener(String place) {
        this.place = place;
    }

    @Override
    public final void run() {
        AwesomeRatingHelper.INSTANCE.recordRateStat("RateLaterButtonClickListener", place);
    }
}
