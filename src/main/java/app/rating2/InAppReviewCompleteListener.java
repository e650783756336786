/*
 * Records a statistic when Google's in-app review completes. The argument must be a Boolean or the
 * cast throws, and its value is ignored, so success and failure record the same entry.
 */
package app.rating2;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

import kotlin.Unit;

public final class InAppReviewCompleteListener extends Lambda implements Function1 {
    public final String place;

    public InAppReviewCompleteListener(String place) {
        super(1);
        this.place = place;
    }

    @Override
    public final Object invoke(Object obj) {
        ((Boolean) obj).booleanValue();
        AwesomeRatingHelper.INSTANCE.recordRateStat("GoogleInAppReviewCompleteListener", place);
        return Unit.INSTANCE;
    }
}
