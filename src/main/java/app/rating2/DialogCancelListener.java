package app.rating2;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

import kotlin.Unit;

public final class DialogCancelListener extends Lambda implements Function1 {
    public final String place;

    public DialogCancelListener(String place) {
        super(1);
        this.place = place;
    }

    /**
     * Records a cancel stat. The argument must be a Number or the cast throws ClassCastException,
     * and the method always returns Unit.INSTANCE.
     */
    @Override
    public final Object invoke(Object id) {
        ((Number) id).intValue();
        AwesomeRatingHelper.INSTANCE.recordRateStat("DialogCancelListener", place);
        return Unit.INSTANCE;
    }
}
