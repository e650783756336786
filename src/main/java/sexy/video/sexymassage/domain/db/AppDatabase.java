/*
 * Room database holding the videos table, exposed as a process-wide singleton. getInstance builds
 * it once under a class lock from the application context, with the file name massage-db and an
 * AppDatabaseCallback. Through databaseExists it then reports whether the database file was
 * already on disk at that moment.
 */
package sexy.video.sexymassage.domain.db;

import android.content.Context;

import androidx.lifecycle.MutableLiveData;

import callback.AppDatabaseCallback;

import core.AppExecutors;

import dao.VideoDao;

import java.util.ArrayList;
import java.util.Objects;

import androidx.room.Room;
import androidx.room.RoomDatabase;

public abstract class AppDatabase extends
        RoomDatabase {
    public static AppDatabase instance;
    /**
     * Only ever posted TRUE, and it stays without a value when the file was absent at build time.
     */
    public final MutableLiveData<Boolean> databaseExists = new MutableLiveData<>();

    public abstract VideoDao getVideoDao();

    public static AppDatabase getInstance(Context context, AppExecutors appExecutors) {
        if (instance == null) {
            synchronized (AppDatabase.class) {
                if (instance == null) {
                    Context applicationContext = context.getApplicationContext();
                    RoomDatabase.Builder builder = Room.databaseBuilder(applicationContext, AppDatabase.class, "massage-db");
                    AppDatabaseCallback callback = new AppDatabaseCallback(appExecutors, applicationContext);
                    builder.addCallback(callback);
                    AppDatabase database = (AppDatabase) builder.build();
                    instance = database;
                    Objects.requireNonNull(database);
                    // postValue hands the value to the main thread later, so observers receive it
                    // asynchronously rather than before getInstance returns.
                    if (applicationContext.getDatabasePath("massage-db").exists()) {
                        database.databaseExists.postValue(Boolean.TRUE);
                    }
                }
            }
        }
        return instance;
    }
}
