/*
 * Called once per catalogue read; ReviewsHandler implements it to store the catalogue and leave
 * the splash.
 */
package app.videos;

import app.rating.ReviewCache;

/**
 * Receives the cache once the catalogue read has ended: the list read, or after a failed read the
 * list it had.
 */
public interface VideosResponse {
    void onResponse(ReviewCache cache);
}
