/*
 * Callback for a tap on a row's preview image, given that row's video.
 */
package app.videopicker;

import model.Video;

public interface OnVideoClickListener {
    void onVideoClick(Video video);
}
