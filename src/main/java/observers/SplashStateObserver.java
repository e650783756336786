/*
 * Starts the splash's second stage once, the first time the config state is anything but Loading.
 * It attaches a SplashNetworkObserver to databaseExists and then opens the database on the disk
 * thread. The open either finds the file or creates it, and on creation AppDatabaseCallback posts
 * databaseExists.
 */
package observers;

import androidx.lifecycle.Observer;

import app.splash.SplashNetworkObserver;
import config.ConfigState;
import sexy.video.MassageApp;
import sexy.video.sexymassage.domain.db.AppDatabase;
import sexy.video.sexymassage.view.splash.SplashActivity;

/**
 * Once loading the config has ended, starts the network check: SplashNetworkObserver follows
 * databaseExists, which turns true when the database file is there or has just been created.
 */
public final class SplashStateObserver implements Observer<ConfigState> {
    public final SplashActivity activity;
    /**
     * Without this guard, a later Loaded or Failed value would attach a second network observer
     * and queue a second open.
     */
    public boolean started;

    public SplashStateObserver(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onChanged(ConfigState state) {
        // Comparing by identity works because each state is a single shared instance.
        if (state == ConfigState.Loading.INSTANCE || started) {
            return;
        }
        started = true;
        MassageApp app = (MassageApp) MassageApp.Companion.getInstance();
        AppDatabase database = app.getDatabase();
        // The observer is attached before the open is queued, and with the activity as owner it is
        // removed when the splash is destroyed.
        database.databaseExists.observe(activity, new SplashNetworkObserver(activity));
        // Opening the database creates the file on a first start, which posts databaseExists.
        app.getAppExecutors().diskIO.execute(() -> database.getOpenHelper().getWritableDatabase());
    }
}
