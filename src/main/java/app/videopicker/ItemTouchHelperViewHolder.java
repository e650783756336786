/*
 * Implemented by rows that react to a drag: onItemSelected fires when the row is picked up, and
 * onItemClear fires when it is released.
 */
package app.videopicker;

/**
 * A list row that shows when the touch helper picks it up and lets it go.
 */
public interface ItemTouchHelperViewHolder {
    void onItemSelected();

    void onItemClear();
}
