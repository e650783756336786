package app.rating2;

import functions.Callback1;

import lambdas.BaseLambda;

import unit.UnitResult;

public final class DialogCancelListener extends BaseLambda implements Callback1 {
    public final String place;

    public DialogCancelListener(String place) {
        super(1);
        this.place = place;
    }

    /**
     * Records a cancel stat. The argument must be a Number or the cast throws ClassCastException,
     * and the method always returns UnitResult.INSTANCE.
     */
    @Override
    public final Object invoke(Object id) {
        ((Number) id).intValue();
        AwesomeRatingHelper.INSTANCE.recordRateStat("DialogCancelListener", place);
        return UnitResult.INSTANCE;
    }
}
