/*
 * Calls the fragment's openVideo with null. It is set on the FAB while at least one video is
 * selected.
 */
package app.videopicker;

import android.view.View;

public final class FabClickListener implements View.OnClickListener {
    public final VideoPickerFragment fragment;

    @Override
    public final void onClick(View view) {
        fragment.openVideo(null);
    }

    public FabClickListener(VideoPickerFragment fragment) {
        this.fragment = fragment;
    }
}
