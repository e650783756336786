/*
 * Marks the header selected whenever the list's scroll state changes and the list can still scroll
 * up, meaning it is not at the top.
 */
package app.videopicker;

import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

public final class RecyclerScrollListener extends RecyclerView.OnScrollListener {
    public final VideoPickerFragment fragment;

    public RecyclerScrollListener(VideoPickerFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        ((LinearLayout) fragment.getBinding().header)
                .setSelected(((RecyclerView) fragment.getBinding().recyclerView).canScrollVertically(-1));
    }
}
