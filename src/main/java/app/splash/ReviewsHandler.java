/*
 * Writes the approved videos of the received cache into the videos table on the disk thread. Back
 * on the main thread it then opens MainActivity and closes the splash. The start is queued only
 * after insertAll returns, so the main screen reads a table that already holds the catalogue.
 */
package app.splash;

import android.content.Intent;

import app.rating.ReviewCache;
import app.rating.ReviewMapper;
import app.videos.VideosResponse;
import sexy.video.MassageApp;
import sexy.video.sexymassage.view.MainActivity;
import sexy.video.sexymassage.view.splash.SplashActivity;

/**
 * Stores the loaded catalogue in the database, then leaves the splash for the main screen.
 */
public final class ReviewsHandler implements VideosResponse {
    public final ReviewCache cache;
    public final ReviewMapper storage;
    public final SplashActivity activity;

    public ReviewsHandler(ReviewCache cache, ReviewMapper storage, SplashActivity activity) {
        this.cache = cache;
        this.storage = storage;
        this.activity = activity;
    }

    @Override
    public void onResponse(ReviewCache cache) {
        MassageApp app = (MassageApp) MassageApp.Companion.getInstance();
        app.getAppExecutors().diskIO.execute(() -> {
            // The rows come from the cache passed to onResponse. getApproved(true) is mapped to
            // entities by the mapper whose database receives them.
            storage.database.getVideoDao().insertAll(storage.toEntities(cache.getApproved(true)));
            app.getAppExecutors().executor.execute(() -> {
                activity.startActivity(new Intent(activity, MainActivity.class));
                activity.finish();
            });
        });
    }
}
