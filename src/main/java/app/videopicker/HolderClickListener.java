/*
 * Redraws one row from its current video data when its title is tapped.
 */
package app.videopicker;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * On a title tap, passes holder.getBindingAdapterPosition() to adapter.notifyItemChanged.
 */
public final class HolderClickListener implements View.OnClickListener {
    public final VideoAdapter.ItemViewHolder holder;

    @Override
    public final void onClick(View view) {
        RecyclerView.Adapter<?> adapter = holder.getVideoAdapter();
        // The position is read at tap time, not bind time, so it follows any moves made after the
        // row was bound.
        int position = holder.getBindingAdapterPosition();
        adapter.notifyItemChanged(position);
    }

    public HolderClickListener(VideoAdapter.ItemViewHolder holder) {
        this.holder = holder;
    }
}
