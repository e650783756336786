package app.videopicker;

import android.view.ViewTreeObserver;
import android.widget.FrameLayout;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import kotlin.jvm.internal.Ref;
import sexy.video.sexymassage.R;

/**
 * The IntRef fields are shared with the creator, so the width written here is visible to it.
 */
public final class FabLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public final VideoPickerFragment fragment;
    public final Ref.IntRef fabWidth;
    public final FrameLayout.LayoutParams layoutParams;
    public final Ref.IntRef margin;

    @Override
    public final void onGlobalLayout() {
        // Runs only while isAdded() is true. Otherwise the listener stays registered and retries on the
        // next layout.
        if (fragment.isAdded()) {
            ((FrameLayout) fragment.getBinding().container).getViewTreeObserver().removeOnGlobalLayoutListener(this);
            // For example, a 56 px FAB with a margin of 16 gives a bottom margin of 28 + 16 = 44.
            fabWidth.element = ((FloatingActionButton) fragment.requireActivity().findViewById(R.id.fab)).getWidth();
            // Keep the container clear of the lower half of the FAB
            layoutParams.setMargins(0, 0, 0, fabWidth.element / 2 + margin.element);
            ((FrameLayout) fragment.getBinding().container).setLayoutParams(layoutParams);
        }
    }

    public FabLayoutListener(VideoPickerFragment fragment, Ref.IntRef fabWidth, FrameLayout.LayoutParams layoutParams,
                             Ref.IntRef margin) {
        this.fragment = fragment;
        this.fabWidth = fabWidth;
        this.layoutParams = layoutParams;
        this.margin = margin;
    }
}
