package settings;

import androidx.fragment.app.m_2;

import d1.j_2;

import k4.i_2;

import x3.oz;

/**
 * Runs when the review-info request completes and launches the review flow from the fragment's
 * activity.
 */
public final class ReviewFlowListener implements k4.d_2 {

    public final oz manager;
    public final SettingsFragment fragment;

    public ReviewFlowListener(
            oz manager,
            SettingsFragment fragment
    ) {
        this.manager = manager;
        this.fragment = fragment;
    }

    @Override
    public final void c(i_2 task) {
        oz manager = this.manager;
        m_2 fragment = this.fragment;
        SettingsFragment.Companion companion = SettingsFragment.Companion;
        v.d_2.f(manager, "$manager");
        v.d_2.f(fragment, "this$0");
        v.d_2.f(task, "task");
        // A failed task or null review info is ignored; no flow is launched and nothing is
        // reported.
        if (task.n()) {
            u5.b_2 reviewInfo = (u5.b_2) task.k();
            if (reviewInfo != null) {
                i_2 flow = manager.b(
                        fragment.X(), reviewInfo);
                v.d_2.e(
                        flow,
                        "manager.launchReviewFlow\u2026reActivity(), reviewInfo)"
                );
                flow.c(j_2.z);
            }
        }
    }
}
