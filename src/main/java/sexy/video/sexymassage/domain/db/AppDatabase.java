package sexy.video.sexymassage.domain.db;

import android.content.Context;

import androidx.lifecycle.s_2;

import callback.AppDatabaseCallback;

import core.AppExecutors;

import dao.VideoDao;

import java.util.ArrayList;
import java.util.Objects;

import roomdb.BaseDatabase;
import roomdb.Databases;

public abstract class AppDatabase extends
        BaseDatabase {
    public static AppDatabase instance;
    public final s_2<Boolean> databaseExists = new s_2<>();

    public abstract VideoDao getVideoDao();

    /**
     * Double-checked singleton. Only the first call's context and executors are used, and later
     * arguments are ignored.
     */
    public static AppDatabase getInstance(Context context, AppExecutors appExecutors) {
        if (instance == null) {
            synchronized (AppDatabase.class) {
                if (instance == null) {
                    // The application context is held so the singleton does not keep the caller's
                    // context alive.
                    Context applicationContext = context.getApplicationContext();
                    BaseDatabase.Builder builder = Databases.databaseBuilder(applicationContext, AppDatabase.class, "massage-db");
                    AppDatabaseCallback callback = new AppDatabaseCallback(appExecutors, applicationContext);
                    if (builder.callbacks == null) {
                        builder.callbacks = new ArrayList<>();
                    }
                    builder.callbacks.add(callback);
                    AppDatabase database = (AppDatabase) builder.build();
                    instance = database;
                    Context applicationContext2 = context.getApplicationContext();
                    Objects.requireNonNull(database);
                    // databaseExists is only posted TRUE when the file is already on disk.
                    // Otherwise nothing is posted here.
                    if (applicationContext2.getDatabasePath("massage-db").exists()) {
                        database.databaseExists.l(Boolean.TRUE);
                    }
                }
            }
        }
        return instance;
    }
}
