package app.videopicker;

import android.view.ViewTreeObserver;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.FragmentActivity;

import config.AppConfig;
import sexy.video.sexymassage.view.MainActivity;

/**
 * Reapplies the configured typeface to the whole coordinator on every layout pass where isAdded() is
 * true. It never unregisters itself.
 */
public final class CoordinatorLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public final VideoPickerFragment fragment;

    @Override
    public final void onGlobalLayout() {
        if (fragment.isAdded()) {
            FragmentActivity activity = fragment.requireActivity();
            CoordinatorLayout coordinator = ((MainActivity) fragment.requireActivity()).getBinding().coordinator;
            fragment.applyTypeface(activity, coordinator, AppConfig.getFontResId());
        }
    }

    public CoordinatorLayoutListener(VideoPickerFragment fragment) {
        this.fragment = fragment;
    }
}
