/*
 * Handles each new video list state and ignores any state that is not Loaded. For a loaded list,
 * it sorts a copy by index, renumbers it 0 to n-1, gives it to the adapter and rebinds all rows.
 * It then pulses the activity's FAB while any video is selected and stops the pulse otherwise.
 * Finally it registers VideoListLayoutListener on the FAB to update the badge and click action
 * after the next layout.
 */
package app.videopicker;

import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;

import androidx.lifecycle.Observer;

import java.util.ArrayList;
import java.util.Collections;

import model.Video;
import sexy.video.sexymassage.view.MainActivity;
import state.VideoListState;

public final class VideoListObserver implements Observer<VideoListState> {
    public final VideoPickerFragment fragment;

    @Override
    public final void onChanged(VideoListState videoListState) {
        if (videoListState instanceof VideoListState.Loaded) {
            VideoAdapter adapter = fragment.adapter;
            VideoListState.Loaded loaded = (VideoListState.Loaded) videoListState;
            // Sorting a copy leaves loaded.videos in its own order. The Video objects are shared,
            // so the renumbering below also changes the ones in the state.
            ArrayList<Video> sorted = new ArrayList<>(loaded.videos);
            Collections.sort(sorted, new VideoIndexComparator());
            adapter.videos = sorted;
            // Renumber the videos in their sorted order
            int index = 0;
            for (Video video : adapter.videos) {
                // Example: indices 5, 2, 9 sort to 2, 5, 9 and become 0, 1, 2, so gaps are closed.
                video.index = index;
                index++;
            }
            // Rebinds every row so the new order and the renumbered indices both appear.
            adapter.notifyDataSetChanged();

            boolean anyVideoSelected = false;
            for (Video video : loaded.videos) {
                if (video.selected) {
                    anyVideoSelected = true;
                    break;
                }
            }

            MainActivity activity = (MainActivity) fragment.requireActivity();
            // clearAnimation affects only view animations, not the ObjectAnimator, which is
            // started or ended below.
            activity.getBinding().fab.clearAnimation();
            // The animator is built once per activity and reused. It scales the FAB to 1.2 and
            // back, 710 ms each way, repeating without end.
            if (activity.animator == null) {
                ObjectAnimator animator = ObjectAnimator.ofPropertyValuesHolder(activity.getBinding().fab,
                        PropertyValuesHolder.ofFloat("scaleX", 1.2f), PropertyValuesHolder.ofFloat("scaleY", 1.2f));
                animator.setDuration(710L);
                animator.setRepeatCount(ObjectAnimator.INFINITE);
                animator.setRepeatMode(ObjectAnimator.REVERSE);
                activity.animator = animator;
            }
            ObjectAnimator animator = activity.animator;
            if (animator != null) {
                if (anyVideoSelected) {
                    animator.start();
                } else {
                    animator.end();
                }
            }
            ((MainActivity) fragment.requireActivity()).getBinding().fab.getViewTreeObserver()
                    .addOnGlobalLayoutListener(new VideoListLayoutListener(fragment, videoListState));
        }
    }

    public VideoListObserver(VideoPickerFragment fragment) {
        this.fragment = fragment;
    }
}
