/*
 * Concrete Room database for the videos table at schema version 1. createOpenHelper supplies a
 * RoomOpenHelper delegate that creates, validates and drops the schema and relays lifecycle events
 * to the registered callbacks, such as the one AppDatabase adds. The two hash strings let Room
 * tell whether the on-disk schema matches. The class also provides an invalidation tracker over
 * videos, a lazily created VideoDao and a transactional wipe of the table.
 */
package sexy.video.sexymassage.domain.db;

import android.content.Context;

import dao.VideoDao;
import dao.VideoDao_Impl;

import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;

import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

public final class AppDatabase_Impl extends AppDatabase {
    /**
     * Marked volatile so the double-checked creation in getVideoDao publishes a fully built DAO to
     * other threads.
     */
    public volatile VideoDao_Impl _videoDao;

    @Override
    public final SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration config) {
        // The 1 passed to Delegate is the schema version that is compared with the version of the
        // on-disk database.
        RoomOpenHelper openHelper = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(1) {
            @Override
            public final void dropAllTables(SupportSQLiteDatabase db) {
                // Runs on a destructive migration: only videos is dropped, and then every
                // registered callback is told.
                db.execSQL("DROP TABLE IF EXISTS `videos`");
                List<? extends RoomDatabase.Callback> callbacks = AppDatabase_Impl.this.mCallbacks;
                if (callbacks != null) {
                    int size = callbacks.size();
                    for (int i = 0; i < size; i++) {
                        AppDatabase_Impl.this.mCallbacks.get(i).onDestructiveMigration(db);
                    }
                }
            }

            @Override
            public final void onCreate(SupportSQLiteDatabase db) {
                List<? extends RoomDatabase.Callback> callbacks = AppDatabase_Impl.this.mCallbacks;
                if (callbacks != null) {
                    int size = callbacks.size();
                    for (int i = 0; i < size; i++) {
                        AppDatabase_Impl.this.mCallbacks.get(i).onCreate(db);
                    }
                }
            }

            @Override
            public final void onOpen(SupportSQLiteDatabase db) {
                // The database is stored and the invalidation tracker is set up before the
                // callbacks run, so callbacks run against an initialized tracker.
                AppDatabase_Impl.this.mDatabase = db;
                AppDatabase_Impl.this.internalInitInvalidationTracker(db);
                List<? extends RoomDatabase.Callback> callbacks = AppDatabase_Impl.this.mCallbacks;
                if (callbacks != null) {
                    int size = callbacks.size();
                    for (int i = 0; i < size; i++) {
                        AppDatabase_Impl.this.mCallbacks.get(i).onOpen(db);
                    }
                }
            }

            @Override
            public final void createAllTables(SupportSQLiteDatabase db) {
                SupportSQLiteDatabase platformDb = db;
                // id is the primary key and every column is NOT NULL, so each insert must supply
                // all nine values.
                platformDb.execSQL("CREATE TABLE IF NOT EXISTS `videos` (`id` INTEGER NOT NULL, `position` INTEGER NOT NULL, `icon` TEXT NOT NULL, `videoRawName` TEXT NOT NULL, `isChosen` INTEGER NOT NULL, `videoVisibleName` TEXT NOT NULL, `description` TEXT NOT NULL, `startAt` INTEGER NOT NULL, `type` INTEGER NOT NULL, PRIMARY KEY(`id`))");
                platformDb.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                // Room checks the identity hash stored in row 42 of room_master_table against the
                // expected hash on later opens.
                platformDb.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '0aca943818dfe377090a34c4e38e4402')");
            }

            @Override
            public final void onPostMigrate(SupportSQLiteDatabase db) {}

            @Override
            public final void onPreMigrate(SupportSQLiteDatabase db) {
                // Removes Room's FTS sync triggers before any migration runs.
                DBUtil.dropFtsSyncTriggers(db);
            }

            @Override
            public final RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase db) {
                HashMap<String, TableInfo.Column> columns = new HashMap<>(9);
                // The arguments are the column name, SQL type, not-null flag, primary-key position
                // (1 only for id, 0 for every other column) and default value.
                columns.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
                columns.put("position", new TableInfo.Column("position", "INTEGER", true, 0, null, 1));
                columns.put("icon", new TableInfo.Column("icon", "TEXT", true, 0, null, 1));
                columns.put("videoRawName", new TableInfo.Column("videoRawName", "TEXT", true, 0, null, 1));
                columns.put("isChosen", new TableInfo.Column("isChosen", "INTEGER", true, 0, null, 1));
                columns.put("videoVisibleName", new TableInfo.Column("videoVisibleName", "TEXT", true, 0, null, 1));
                columns.put("description", new TableInfo.Column("description", "TEXT", true, 0, null, 1));
                columns.put("startAt", new TableInfo.Column("startAt", "INTEGER", true, 0, null, 1));
                columns.put("type", new TableInfo.Column("type", "INTEGER", true, 0, null, 1));
                HashSet<TableInfo.ForeignKey> foreignKeys = new HashSet<>(0);
                HashSet<TableInfo.Index> indices = new HashSet<>(0);
                TableInfo expected = new TableInfo("videos", columns, foreignKeys, indices);
                TableInfo found = TableInfo.read(db, "videos");
                // Any difference in columns, foreign keys or indices fails validation, and the
                // message prints both the expected and the found table so the mismatch can be read
                // off.
                if (!expected.equals(found)) {
                    return new RoomOpenHelper.ValidationResult(false, "videos(sexy.video.sexymassage.domain.db.entity.DataVideoEntity).\n Expected:\n".concat(String.valueOf(expected)).concat("\n Found:\n").concat(String.valueOf(found)));
                }
                return new RoomOpenHelper.ValidationResult(true, null);
            }
        }, "0aca943818dfe377090a34c4e38e4402", "8ea944bdb33dbde65aac8df18f5283fd");
        Context context = config.context;
        String name = config.name;
        // A configuration without a context is rejected with IllegalArgumentException.
        if (context != null) {
            return config.sqliteOpenHelperFactory.create(SupportSQLiteOpenHelper.Configuration.builder(context).name(name).callback(openHelper).build());
        }
        throw new IllegalArgumentException("Must set a non-null context to create the configuration.");
    }

    @Override
    public final InvalidationTracker createInvalidationTracker() {
        // Only videos is tracked, with no shadow tables or views.
        return new InvalidationTracker(this, new java.util.HashMap<String, String>(0), new java.util.HashMap<String, Set<String>>(0), "videos");
    }

    @Override
    public final VideoDao getVideoDao() {
        // Fast path that takes no lock once the DAO exists; the synchronized block checks again so
        // that concurrent first calls create only one DAO.
        if (this._videoDao != null) {
            return this._videoDao;
        }
        synchronized (this) {
            if (this._videoDao == null) {
                this._videoDao = new VideoDao_Impl(this);
            }
            return this._videoDao;
        }
    }

    @Override
    public final List<Migration> getAutoMigrations(Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
        // No auto-migrations are declared.
        return Arrays.asList(new Migration[0]);
    }

    @Override
    public final Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
        HashMap<Class<?>, List<Class<?>>> map = new HashMap<>();
        // VideoDao needs no type converters.
        map.put(VideoDao.class, Collections.emptyList());
        return map;
    }

    @Override
    public final java.util.Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
        return new java.util.HashSet<Class<? extends AutoMigrationSpec>>();
    }

    @Override
    public final void clearAllTables() {
        // Throws when called on the main thread.
        super.assertNotMainThread();
        SupportSQLiteDatabase db = super.getOpenHelper().getWritableDatabase();
        try {
            super.beginTransaction();
            // If setTransactionSuccessful is not reached, endTransaction in the finally block
            // rolls the delete back.
            db.execSQL("DELETE FROM `videos`");
            super.setTransactionSuccessful();
        } finally {
            super.endTransaction();
        }
    }
}
