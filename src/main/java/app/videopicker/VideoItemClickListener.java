/*
 * Forwards a tap on a row's preview image to the adapter's click listener, with the video captured
 * at bind time.
 */
package app.videopicker;

import android.view.View;

import model.Video;

public final class VideoItemClickListener implements View.OnClickListener {
    public final VideoAdapter adapter;
    public final Video video;

    @Override
    public final void onClick(View view) {
        adapter.clickListener.onVideoClick(video);
    }

    public VideoItemClickListener(VideoAdapter adapter, Video video) {
        this.adapter = adapter;
        this.video = video;
    }
}
