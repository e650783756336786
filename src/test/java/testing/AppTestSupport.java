/*
 * Helpers that run the app under Robolectric much as a device would. useServerData picks the
 * sample data files through system properties, restartApp rebuilds the app's singletons, and
 * startMain walks from the launcher through the splash to MainActivity. The tests call them in
 * that order. The main looper only runs when idle or idleUntil drives it, and onDisk blocks on the
 * diskIO executor.
 */
package testing;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import java.util.concurrent.Callable;
import java.util.concurrent.FutureTask;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import app.rating.ReviewCache;
import app.rating.ReviewMapper;
import sexy.video.MassageApp;
import sexy.video.sexymassage.domain.db.AppDatabase;
import sexy.video.sexymassage.view.MainActivity;
import sexy.video.sexymassage.view.splash.SplashActivity;

/**
 * Runs the app as the host does. Each test class runs in its own JVM (see the pom); within a
 * class the app's process-wide state is started again for every test.
 */
public final class AppTestSupport {
    /** The stand-ins' server-side data files under stubs/data. */
    public static void useServerData(boolean online) {
        if (online) {
            // Relative paths, so they resolve against the JVM's working directory.
            System.setProperty("firestore.data", "stubs/data/firestore.json");
            System.setProperty("remoteconfig.data", "stubs/data/remote_config.json");
        } else {
            System.clearProperty("firestore.data");
            System.clearProperty("remoteconfig.data");
        }
    }

    /** Starts the process-wide state again for the application Robolectric made for this test. */
    public static MassageApp restartApp() {
        // Cleared before onCreate runs again on the application Robolectric already made, so
        // nothing from an earlier test carries over through these fields.
        AppDatabase.instance = null;
        ReviewMapper.instance = null;
        ReviewCache.instance = null;
        MassageApp app = (MassageApp) RuntimeEnvironment.getApplication();
        app.onCreate();
        return app;
    }

    /** Runs database work on the app's diskIO thread, after the work queued there, and waits. */
    public static <T> T onDisk(Callable<T> work) throws Exception {
        FutureTask<T> task = new FutureTask<>(work);
        MassageApp.instance.getAppExecutors().diskIO.execute(task);
        // Waits at most 10 seconds; a slow run throws TimeoutException, and an exception thrown by
        // work arrives wrapped in ExecutionException.
        return task.get(10, TimeUnit.SECONDS);
    }

    public static void idleUntil(BooleanSupplier done) {
        // The condition is checked before each round, so one that is already true returns at once;
        // after 1000 rounds, at least 10 seconds of sleep, it returns without failing.
        for (int i = 0; i < 1000 && !done.getAsBoolean(); i++) {
            idle();
            try {
                // The sleep gives background threads such as diskIO time to post their results.
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Starts the launcher activity; returns the intent it hands over with, or null. */
    public static Intent runSplash() {
        Robolectric.buildActivity(SplashActivity.class).setup();
        Intent[] next = new Intent[1];
        // getNextStartedActivity removes the intent it returns, so it is kept in next[0]; null
        // comes back if the splash starts nothing within the wait.
        idleUntil(() -> (next[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null);
        return next[0];
    }

    /** From the launcher to the main screen, as a start with the sample server data does. */
    public static MainActivity startMain() {
        Intent next = runSplash();
        MainActivity activity = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        // Runs the work the new activity posted while it was set up.
        idle();
        return activity;
    }
}
