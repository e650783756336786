package app.videos;

import app.rating.ReviewCache;

/**
 * Receives the catalogue once it has been read into the cache.
 */
public interface VideosResponse {
    void onResponse(ReviewCache cache);
}
