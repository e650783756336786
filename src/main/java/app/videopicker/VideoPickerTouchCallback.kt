package app.videopicker

import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import app.videos.Video

class VideoPickerTouchCallback(val adapter: VideoAdapter) : ItemTouchHelper.Callback() {

    override fun a(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder) {
        super.a(recyclerView, viewHolder)
        (viewHolder as ItemTouchHelperViewHolder).onItemClear()
    }

    override fun e(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder) = Unit

    override fun i(
        viewHolder: RecyclerView.ViewHolder?,
        actionState: Int
    ) = if (actionState == 0) {
        adapter.orderListener.onOrderChanged(adapter.videos)
    } else {
        (viewHolder as ItemTouchHelperViewHolder).onItemSelected()
    }

    override fun h(
        recyclerView: RecyclerView,
        source: RecyclerView.ViewHolder,
        target: RecyclerView.ViewHolder
    ) {
        val sourcePosition = source.h()
        val targetPosition = target.h()
        // A target position of -1 means the holder has no adapter position, so nothing moves.
        if (targetPosition > -1) {
            val videoFromList = adapter.videos.removeAt(sourcePosition)
            adapter.videos.add(targetPosition, videoFromList)
            // Positions are renumbered to match list indexes. Moving index 0 to 2 in [A, B, C]
            // gives [B, C, A] with positions 0, 1 and 2.
            adapter.videos.forEachIndexed { i: Int, item: Video -> item.position = i }
            adapter.a.c(sourcePosition, targetPosition)
        }
    }

    /**
     * A swiped item is removed from the list only. The order listener is not called here.
     */
    override fun j(viewHolder: RecyclerView.ViewHolder) {
        val position = viewHolder.h()
        adapter.videos.removeAt(position)
        adapter.a.e(position)
    }
}
