/*
 * Callback that receives the full video list after its order or selection changes.
 */
package app.videopicker;

import java.util.List;

import model.Video;

public interface OnOrderChangeListener {
    void onOrderChanged(List<Video> videos);
}
