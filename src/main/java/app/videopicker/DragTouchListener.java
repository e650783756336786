/*
 * Reports a row's holder to the adapter's select listener when a touch goes down on that row's
 * drag handle.
 */
package app.videopicker;

import android.view.MotionEvent;
import android.view.View;

public final class DragTouchListener implements View.OnTouchListener {
    public final VideoAdapter adapter;
    public final VideoAdapter.ItemViewHolder holder;

    @Override
    public final boolean onTouch(View view, MotionEvent event) {
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            adapter.selectListener.onSelected(holder);
        }
        // Returning false leaves the event unconsumed, so the view still gets its normal touch
        // handling.
        return false;
    }

    public DragTouchListener(VideoAdapter adapter, VideoAdapter.ItemViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }
}
