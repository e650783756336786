package app.videopicker

import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import model.Video

class VideoPickerTouchCallback(val adapter: VideoAdapter) : ItemTouchHelper.Callback() {

    /** Whether the gesture in progress is a drag: only a drag is saved on release. */
    private var dragging = false

    override fun clearView(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder) {
        super.clearView(recyclerView, viewHolder)
        (viewHolder as ItemTouchHelperViewHolder).onItemClear()
    }

    override fun getMovementFlags(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder) =
        makeMovementFlags(ItemTouchHelper.UP or ItemTouchHelper.DOWN, ItemTouchHelper.START or ItemTouchHelper.END)

    override fun onSelectedChanged(
        viewHolder: RecyclerView.ViewHolder?,
        actionState: Int
    ) = if (actionState == ItemTouchHelper.ACTION_STATE_IDLE) {
        if (dragging) adapter.orderListener.onOrderChanged(adapter.videos) else Unit
    } else {
        dragging = actionState == ItemTouchHelper.ACTION_STATE_DRAG
        (viewHolder as ItemTouchHelperViewHolder).onItemSelected()
    }

    override fun onMove(
        recyclerView: RecyclerView,
        source: RecyclerView.ViewHolder,
        target: RecyclerView.ViewHolder
    ): Boolean {
        val sourcePosition = source.bindingAdapterPosition
        val targetPosition = target.bindingAdapterPosition
        // A target position of -1 means the holder has no adapter position, so nothing moves.
        if (targetPosition > -1) {
            val videoFromList = adapter.videos.removeAt(sourcePosition)
            adapter.videos.add(targetPosition, videoFromList)
            // Positions are renumbered to match list indexes. Moving index 0 to 2 in [A, B, C]
            // gives [B, C, A] with positions 0, 1 and 2.
            adapter.videos.forEachIndexed { i: Int, item: Video -> item.index = i.toLong() }
            adapter.notifyItemMoved(sourcePosition, targetPosition)
        }
        return true
    }

    /**
     * A swiped item is removed and the list saved. ItemTouchHelper reports the release before the
     * swipe animation ends; a save and reload then would drop this call, so only a drag saves there.
     */
    override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {
        val position = viewHolder.bindingAdapterPosition
        adapter.videos.removeAt(position)
        adapter.notifyItemRemoved(position)
        adapter.orderListener.onOrderChanged(adapter.videos)
    }
}
