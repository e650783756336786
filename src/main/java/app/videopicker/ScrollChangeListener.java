/*
 * Marks the header selected on every scroll position change while the list can still scroll up. It
 * reads the fragment's RecyclerView, not the view passed in.
 */
package app.videopicker;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

public final class ScrollChangeListener implements View.OnScrollChangeListener {
    public final VideoPickerFragment fragment;

    public ScrollChangeListener(VideoPickerFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onScrollChange(View view, int x, int y, int oldX, int oldY) {
        ((LinearLayout) fragment.getBinding().header)
                .setSelected(((RecyclerView) fragment.getBinding().recyclerView).canScrollVertically(-1));
    }
}
