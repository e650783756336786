/*
 * Fills a LinearLayout with one text row per video. With a "video" argument it shows that single
 * video at once. Without one, it reads videos from the review mapper on the disk thread, sorts a
 * copy with VideoIndexComparator and hands the rows back to the main thread to be added.
 */
package app.videodetail;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import app.videopicker.VideoIndexComparator;
import model.Video;
import sexy.video.MassageApp;
import sexy.video.sexymassage.R;

/**
 * Shows the video in the "video" argument, or with none the chosen videos in their order. It
 * covers the picker until Back pops it.
 */
public final class VideoDetailFragment extends Fragment {
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_video_detail, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        LinearLayout list = view.findViewById(R.id.videos);
        // requireArguments throws IllegalStateException when the fragment has no arguments bundle,
        // so the list case also needs a bundle, just one without "video".
        Video video = requireArguments().getParcelable("video");
        if (video != null) {
            show(list, Collections.singletonList(video));
            return;
        }
        MassageApp app = (MassageApp) MassageApp.Companion.getInstance();
        app.getAppExecutors().diskIO.execute(() -> {
            // The sort runs on a new copy, so the list the mapper returned is left in its own
            // order.
            List<Video> chosen = new ArrayList<>(app.getReviewMapper().getVideos(true));
            Collections.sort(chosen, new VideoIndexComparator());
            // Views may be touched only on the main thread, so the result hops back before any row
            // is added.
            app.getAppExecutors().executor.execute(() -> show(list, chosen));
        });
    }

    private void show(LinearLayout list, List<Video> videos) {
        for (Video video : videos) {
            // Inflating against the list with attachToRoot false gives the row the list's layout
            // params, and addView below attaches it.
            TextView text = (TextView) getLayoutInflater().inflate(R.layout.item_video_detail, list, false);
            // name, description and startAt fill the format arguments of the video_detail string,
            // in that order.
            text.setText(getString(R.string.video_detail, video.name, video.description, video.startAt));
            list.addView(text);
        }
    }
}
