/*
 * Base holder for picker rows; bind fills a row from one video.
 */
package app.videopicker;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import model.Video;

public abstract class VideoViewHolder extends RecyclerView.ViewHolder {
    public VideoViewHolder(View itemView) {
        super(itemView);
    }

    public abstract void bind(Video video);
}
