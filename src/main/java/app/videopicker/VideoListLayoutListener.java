/*
 * Runs after a layout of the FAB, once VideoListObserver has registered it for a loaded list. It
 * counts the selected videos and sets that number on a badge kept on MainActivity. With a
 * selection, it attaches the badge and sets FabClickListener. With none, it detaches the badge and
 * sets EmptySelectionClickListener. It then removes itself from the FAB's tree observer, so each
 * registration updates the FAB once.
 */
package app.videopicker;

import android.util.Log;
import android.view.View;
import android.view.ViewTreeObserver;

import java.util.ArrayList;

import com.google.android.material.badge.BadgeDrawable;
import com.google.android.material.badge.BadgeUtils;
import model.Video;
import sexy.video.sexymassage.view.MainActivity;
import state.VideoListState;

public final class VideoListLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public final VideoPickerFragment fragment;
    public final VideoListState state;

    @Override
    public final void onGlobalLayout() {
        // Removed only after a pass where isAdded() is true. Until then it stays registered and retries.
        if (fragment.isAdded()) {
            // Badge is created on first use and then kept on the activity.
            if (((MainActivity) fragment.requireActivity()).badge == null) {
                MainActivity activity = (MainActivity) fragment.requireActivity();
                activity.badge = BadgeDrawable.create(activity);
            }
            BadgeDrawable badge = ((MainActivity) fragment.requireActivity()).badge;
            if (badge != null) {
                // The cast holds because VideoListObserver registers this listener only for a
                // Loaded state.
                VideoListState.Loaded loaded = (VideoListState.Loaded) state;
                ArrayList<Video> list = new ArrayList<>();
                for (Video video : loaded.videos) {
                    if (video.selected) {
                        list.add(video);
                    }
                }
                Log.d("mylogs", "size " + list.size());

                ArrayList<Video> array = new ArrayList<>();
                for (Video video : loaded.videos) {
                    if (video.selected) {
                        array.add(video);
                    }
                }
                // Example: with three of five videos selected, count is 3 and the badge shows 3.
                int count = Math.max(0, array.size());
                badge.setNumber(count);
                // The offsets shift the badge away from the FAB's corner.
                badge.setHorizontalOffset(30);
                badge.setVerticalOffset(20);

                boolean anyVideoSelected = false;
                for (Video video : loaded.videos) {
                    if (video.selected) {
                        anyVideoSelected = true;
                        break;
                    }
                }

                View fab = ((MainActivity) fragment.requireActivity()).getBinding().fab;
                // Both the badge and the click listener are set again on every run, so the FAB
                // matches the selection in the state it was given.
                if (anyVideoSelected) {
                    BadgeUtils.attachBadgeDrawable(badge, fab);
                    ((MainActivity) fragment.requireActivity()).getBinding().fab
                            .setOnClickListener(new FabClickListener(fragment));
                } else {
                    fab.setOnClickListener(new EmptySelectionClickListener(fragment));
                    BadgeUtils.detachBadgeDrawable(badge, ((MainActivity) fragment.requireActivity()).getBinding().fab);
                }
            }
            ((MainActivity) fragment.requireActivity()).getBinding().fab.getViewTreeObserver()
                    .removeOnGlobalLayoutListener(this);
        }
    }

    public VideoListLayoutListener(VideoPickerFragment fragment, VideoListState state) {
        this.fragment = fragment;
        this.state = state;
    }
}
