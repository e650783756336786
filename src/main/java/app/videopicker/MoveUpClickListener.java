/*
 * Moves a row one place up by swapping it with the previous video, then reports the whole list to
 * the order listener.
 */
package app.videopicker;

import android.view.View;

import java.util.Collections;

public final class MoveUpClickListener implements View.OnClickListener {
    public final VideoAdapter.ItemViewHolder holder;

    @Override
    public final void onClick(View view) {
        int position = holder.getBindingAdapterPosition();
        // Row 0 has nothing above it, so only the listener call happens.
        if (position > 0) {
            Collections.swap(holder.getVideoAdapter().videos, position, position - 1);
        }
        VideoAdapter adapter = holder.getVideoAdapter();
        adapter.orderListener.onOrderChanged(adapter.videos);
    }

    public MoveUpClickListener(VideoAdapter.ItemViewHolder holder) {
        this.holder = holder;
    }
}
