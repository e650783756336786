/*
 * Moves a row one place down by swapping it with the next video in the adapter's list, then hands
 * the whole list to the order listener.
 */
package app.videopicker;

import android.view.View;

import java.util.Collections;

public final class MoveDownClickListener implements View.OnClickListener {
    public final VideoAdapter.ItemViewHolder holder;

    @Override
    public final void onClick(View view) {
        int position = holder.getBindingAdapterPosition();
        // The last row is not swapped, but the listener is still called. Example: with 5 items,
        // position 4 fails 4 < 4.
        if (position < holder.getVideoAdapter().getItemCount() - 1) {
            Collections.swap(holder.getVideoAdapter().videos, position, position + 1);
        }
        VideoAdapter adapter = holder.getVideoAdapter();
        adapter.orderListener.onOrderChanged(adapter.videos);
    }

    public MoveDownClickListener(VideoAdapter.ItemViewHolder holder) {
        this.holder = holder;
    }
}
