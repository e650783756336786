package app.videopicker;

import android.view.ViewTreeObserver;
import android.widget.FrameLayout;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import refs.IntBox;
import sexy.video.sexymassage.R;

/**
 * The IntBox fields are shared with the creator, so the width written here is visible to it.
 */
public final class FabLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public final VideoPickerFragment fragment;
    public final IntBox fabWidth;
    public final FrameLayout.LayoutParams layoutParams;
    public final IntBox margin;

    @Override
    public final void onGlobalLayout() {
        // Runs only while z() is true. Otherwise the listener stays registered and retries on the
        // next layout.
        if (fragment.z()) {
            ((FrameLayout) fragment.getBinding().container).getViewTreeObserver().removeOnGlobalLayoutListener(this);
            // For example, a 56 px FAB with a margin of 16 gives a bottom margin of 28 + 16 = 44.
            fabWidth.value = ((FloatingActionButton) fragment.requireActivity().findViewById(R.id.fab)).getWidth();
            // Keep the container clear of the lower half of the FAB
            layoutParams.setMargins(0, 0, 0, fabWidth.value / 2 + margin.value);
            ((FrameLayout) fragment.getBinding().container).setLayoutParams(layoutParams);
        }
    }

    public FabLayoutListener(VideoPickerFragment fragment, IntBox fabWidth, FrameLayout.LayoutParams layoutParams,
                             IntBox margin) {
        this.fragment = fragment;
        this.fabWidth = fabWidth;
        this.layoutParams = layoutParams;
        this.margin = margin;
    }
}
