/*
 * Orders videos by ascending index, compared as longs with Long.compare.
 */
package app.videopicker;

import java.util.Comparator;

import model.Video;

public final class VideoIndexComparator implements Comparator<Video> {
    @Override
    public final int compare(Video video1, Video video2) {
        return Long.compare(video1.index, video2.index);
    }
}
