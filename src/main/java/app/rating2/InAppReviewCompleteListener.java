package app.rating2;

import functions.Callback1;

import lambdas.BaseLambda;

import unit.UnitResult;

public final class InAppReviewCompleteListener extends BaseLambda implements Callback1 {
    public final String place;

    public InAppReviewCompleteListener(String place) {
        super(1);
        this.place = place;
    }

    /**
     * Records the stat whatever the result. The argument must be a Boolean or the cast throws
     * ClassCastException.
     */
    @Override
    public final Object invoke(Object obj) {
        ((Boolean) obj).booleanValue();
        AwesomeRatingHelper.INSTANCE.recordRateStat("GoogleInAppReviewCompleteListener", place);
        return UnitResult.INSTANCE;
    }
}
