/*
 * Shows a long toast asking for a selection. VideoListLayoutListener puts it on the FAB when no
 * video is selected.
 */
package app.videopicker;

import android.view.View;
import android.widget.Toast;

public final class EmptySelectionClickListener implements View.OnClickListener {
    public final VideoPickerFragment fragment;

    public EmptySelectionClickListener(VideoPickerFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        Toast.makeText(fragment.requireContext(), "please select at least one video", Toast.LENGTH_LONG).show();
    }
}
