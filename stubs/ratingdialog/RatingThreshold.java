// Stand-in for the rating-dialog library's rating threshold (not served): an enum of half-star
// steps that the app's callers keep as ints, value = ordinal + 1.
package ratingdialog;

public final class RatingThreshold {
    public static final int NONE = 1;
    public static final int HALF = 2;
    public static final int ONE = 3;
    public static final int ONE_AND_A_HALF = 4;
    public static final int TWO = 5;
    public static final int TWO_AND_A_HALF = 6;
    public static final int THREE = 7;
    public static final int THREE_AND_A_HALF = 8;
    public static final int FOUR = 9;
    public static final int FOUR_AND_A_HALF = 10;
    public static final int FIVE = 11;

    private RatingThreshold() {
    }

    /**
     * All steps in order, NONE first. A fresh array on each call.
     */
    public static int[] values() {
        return new int[]{NONE, HALF, ONE, ONE_AND_A_HALF, TWO, TWO_AND_A_HALF, THREE, THREE_AND_A_HALF, FOUR,
                FOUR_AND_A_HALF, FIVE};
    }

    public static int ordinal(int value) {
        return value - 1;
    }

    /**
     * The stars a step stands for: NONE is 0, HALF 0.5, ..., FIVE 5.
     */
    public static float stars(int value) {
        return ordinal(value) / 2f;
    }
}
