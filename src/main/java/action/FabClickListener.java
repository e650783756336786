/*
 * Turns a FAB tap into a selection of the video tab on the bottom bar, which is the FAB's whole
 * job until the video list has loaded.
 */
package action;

import android.view.View;

import sexy.video.sexymassage.R;
import sexy.video.sexymassage.view.MainActivity;

/**
 * The FAB's action until the video list has loaded: go to the video tab.
 */
public final class FabClickListener implements View.OnClickListener {
    public final MainActivity activity;

    public FabClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // Selecting through the bar, instead of swapping fragments here, keeps the highlighted
        // tab, the shown screen and the FAB handling of the navigation listener in step.
        activity.getBinding().bottomNavigationView.setSelectedItemId(R.id.bottom_video_create);
    }
}
