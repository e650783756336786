package app.videopicker;

import android.widget.CompoundButton;

public final class VideoCheckListener implements CompoundButton.OnCheckedChangeListener {
    public final VideoAdapter adapter;
    public final VideoAdapter.ItemViewHolder holder;

    @Override
    public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Only react to user input, not to programmatic setChecked calls
        if (buttonView.isPressed()) {
            // Writes the new state into the list at holder.getBindingAdapterPosition(), then passes the whole list to the
            // order listener.
            adapter.videos.get(holder.getBindingAdapterPosition()).selected = isChecked;
            adapter.orderListener.onOrderChanged(adapter.videos);
        }
    }

    public VideoCheckListener(VideoAdapter adapter, VideoAdapter.ItemViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }
}
