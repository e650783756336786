/*
 * Builds the app's two shared executors: one posts to the main looper, and one is a single
 * background thread.
 */
package core;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

/**
 * executor runs on the main thread, where Task listeners may touch views and set LiveData.
 * diskIO is one background thread for the database.
 */
public final class AppExecutors {
    public final Executor executor;
    public final Executor diskIO;

    public AppExecutors() {
        Handler mainHandler = new Handler(Looper.getMainLooper());
        // Each task becomes a Handler post, so tasks run on the main thread in the order they were
        // given.
        this.executor = mainHandler::post;
        // With one thread, disk tasks never overlap and run in the order submitted; an insert
        // finishes before a read queued after it starts.
        this.diskIO = Executors.newSingleThreadExecutor();
    }
}
