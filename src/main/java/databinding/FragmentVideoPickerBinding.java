/*
 * Gives the video picker direct fields for its header and its RecyclerView of rows; the container
 * FrameLayout serves both as a field and as the root.
 */
package databinding;

import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

/**
 * The views of layout fragment_video_picker; container is its root.
 */
public final class FragmentVideoPickerBinding implements ViewBinding {
    public final FrameLayout container;
    public final LinearLayout header;
    public final RecyclerView recyclerView;

    /**
     * Takes views that have already been found and does no lookup, so a null passed in stays null.
     */
    public FragmentVideoPickerBinding(FrameLayout container, LinearLayout header, RecyclerView recyclerView) {
        this.container = container;
        this.header = header;
        this.recyclerView = recyclerView;
    }

    @Override
    public FrameLayout getRoot() {
        return container;
    }
}
