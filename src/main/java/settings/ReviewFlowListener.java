/*
 * Handles the result of a Play in-app review request: when it succeeds with a non-null ReviewInfo,
 * it launches the review flow on the fragment's activity and logs when that flow ends. A failed or
 * empty request does nothing.
 */
package settings;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.android.play.core.review.ReviewInfo;
import com.google.android.play.core.review.ReviewManager;

import kotlin.jvm.internal.Intrinsics;

public final class ReviewFlowListener implements OnCompleteListener<ReviewInfo> {

    public final ReviewManager manager;
    public final SettingsFragment fragment;

    public ReviewFlowListener(
            ReviewManager manager,
            SettingsFragment fragment
    ) {
        this.manager = manager;
        this.fragment = fragment;
    }

    @Override
    public final void onComplete(Task<ReviewInfo> task) {
        // getResult is read only after success, because on a failed task it would throw.
        if (task.isSuccessful()) {
            ReviewInfo reviewInfo = task.getResult();
            if (reviewInfo != null) {
                Task<Void> flow = manager.launchReviewFlow(
                        fragment.requireActivity(), reviewInfo);
                // Throws if launchReviewFlow returned null; the string is only the diagnostic
                // label.
                Intrinsics.checkNotNullExpressionValue(
                        flow,
                        "manager.launchReviewFlow\u2026reActivity(), reviewInfo)"
                );
                flow.addOnCompleteListener(ReviewFlowListener::logFlowEnd);
            }
        }
    }

    /**
     * The flow's end tells nothing about whether a review was written; it is only logged.
     */
    public static void logFlowEnd(Task<Void> flow) {
        android.util.Log.d("ReviewFlow", "review flow ended: " + flow.isSuccessful());
    }
}
