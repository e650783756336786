/*
 * Models what the picker list holds as subclasses; Loaded keeps the video list it is given,
 * without copying it.
 */
package state;

import java.util.List;

import model.Video;

/**
 * What the video picker's list holds.
 */
public abstract class VideoListState {
    public static final class Loaded extends VideoListState {
        public final List<Video> videos;

        public Loaded(List<Video> videos) {
            this.videos = videos;
        }
    }
}
