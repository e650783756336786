/*
 * Reacts to the first creation of the database file by marking the shared database instance as
 * existing.
 */
package callback;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteDatabase;

import core.AppExecutors;
import sexy.video.sexymassage.domain.db.AppDatabase;

/**
 * Posts databaseExists once the database file has been created, the counterpart of what
 * AppDatabase.getInstance posts when the file was already there.
 */
public final class AppDatabaseCallback extends RoomDatabase.Callback {
    public final AppExecutors appExecutors;
    public final Context context;

    public AppDatabaseCallback(AppExecutors appExecutors, Context context) {
        this.appExecutors = appExecutors;
        this.context = context;
    }

    @Override
    public void onCreate(@NonNull SupportSQLiteDatabase db) {
        // The work is queued on diskIO instead of run inline. When the open itself runs on diskIO,
        // as in SplashStateObserver, this task runs only after that open has returned. postValue
        // is used because this is a background thread.
        appExecutors.diskIO.execute(() -> AppDatabase.getInstance(context, appExecutors).databaseExists.postValue(Boolean.TRUE));
    }
}
