package sexy.video.sexymassage.domain.db;

import android.content.Context;

import dao.VideoDao;
import dao.VideoDao_Impl;

import dbutil.DbUtils;
import dbutil.TableSchema;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import migration.AutoMigrationHook;
import migration.SchemaMigration;

import roomdb.BaseDatabase;
import roomdb.ChangeTracker;
import roomdb.DatabaseConfig;
import roomdb.OpenHelper;

import sqlite.SqlDatabase;
import sqlite.SqlOpenHelper;

import sqliteimpl.PlatformDatabase;

/**
 * Binds the videos table schema to the open helper and lazily creates the DAO.
 */
public final class AppDatabase_Impl extends AppDatabase {
    public volatile VideoDao_Impl _videoDao;

    @Override
    public final SqlOpenHelper createOpenHelper(DatabaseConfig config) {
        // The first hash passed below must equal the identity_hash written into room_master_table
        // in createAllTables. Schema version is 1.
        OpenHelper openHelper = new OpenHelper(config, new OpenHelper.Delegate(1) {
            @Override
            public final void dropAllTables(SqlDatabase db) {
                ((PlatformDatabase) db).execSql("DROP TABLE IF EXISTS `videos`");
                List<BaseDatabase.Callback> callbacks = AppDatabase_Impl.this.callbacks;
                if (callbacks != null) {
                    int size = callbacks.size();
                    for (int i = 0; i < size; i++) {
                        AppDatabase_Impl.this.callbacks.get(i).onDestructiveMigration();
                    }
                }
            }

            @Override
            public final void onCreate(SqlDatabase db) {
                List<BaseDatabase.Callback> callbacks = AppDatabase_Impl.this.callbacks;
                if (callbacks != null) {
                    int size = callbacks.size();
                    for (int i = 0; i < size; i++) {
                        AppDatabase_Impl.this.callbacks.get(i).onCreate();
                    }
                }
            }

            @Override
            public final void onOpen(SqlDatabase db) {
                // The database is stored and tracking is initialized before callbacks run, so
                // callbacks see an opened, tracked database.
                AppDatabase_Impl.this.database = db;
                AppDatabase_Impl.this.initInvalidationTracker(db);
                List<BaseDatabase.Callback> callbacks = AppDatabase_Impl.this.callbacks;
                if (callbacks != null) {
                    int size = callbacks.size();
                    for (int i = 0; i < size; i++) {
                        AppDatabase_Impl.this.callbacks.get(i).onOpen(db);
                    }
                }
            }

            @Override
            public final void createAllTables(SqlDatabase db) {
                PlatformDatabase platformDb = (PlatformDatabase) db;
                // These columns must stay in step with onValidateSchema, or opening fails
                // validation.
                platformDb.execSql("CREATE TABLE IF NOT EXISTS `videos` (`id` INTEGER NOT NULL, `position` INTEGER NOT NULL, `icon` TEXT NOT NULL, `videoRawName` TEXT NOT NULL, `isChosen` INTEGER NOT NULL, `videoVisibleName` TEXT NOT NULL, `description` TEXT NOT NULL, `startAt` INTEGER NOT NULL, `type` INTEGER NOT NULL, PRIMARY KEY(`id`))");
                platformDb.execSql("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                // Row id 42 is fixed, and INSERT OR REPLACE keeps exactly one row however often
                // this runs.
                platformDb.execSql("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '0aca943818dfe377090a34c4e38e4402')");
            }

            @Override
            public final void onPostMigrate() {}

            @Override
            public final void onPreMigrate(SqlDatabase db) {
                DbUtils.dropFtsSyncTriggers(db);
            }

            @Override
            public final OpenHelper.ValidationResult onValidateSchema(SqlDatabase db) {
                // Every column is declared with the second argument true, matching NOT NULL. Only
                // id has 1 as the fourth argument, matching PRIMARY KEY(`id`).
                HashMap<String, TableSchema.Column> columns = new HashMap<>(9);
                columns.put("id", new TableSchema.Column("id", "INTEGER", true, 1, null, 1));
                columns.put("position", new TableSchema.Column("position", "INTEGER", true, 0, null, 1));
                columns.put("icon", new TableSchema.Column("icon", "TEXT", true, 0, null, 1));
                columns.put("videoRawName", new TableSchema.Column("videoRawName", "TEXT", true, 0, null, 1));
                columns.put("isChosen", new TableSchema.Column("isChosen", "INTEGER", true, 0, null, 1));
                columns.put("videoVisibleName", new TableSchema.Column("videoVisibleName", "TEXT", true, 0, null, 1));
                columns.put("description", new TableSchema.Column("description", "TEXT", true, 0, null, 1));
                columns.put("startAt", new TableSchema.Column("startAt", "INTEGER", true, 0, null, 1));
                columns.put("type", new TableSchema.Column("type", "INTEGER", true, 0, null, 1));
                HashSet<TableSchema.ForeignKey> foreignKeys = new HashSet<>(0);
                HashSet<TableSchema.Index> indices = new HashSet<>(0);
                TableSchema expected = new TableSchema("videos", columns, foreignKeys, indices);
                TableSchema found = TableSchema.read(db, "videos");
                // On mismatch, both schemas are put into the message so the difference can be read
                // from the failure.
                if (!expected.equals(found)) {
                    return new OpenHelper.ValidationResult(false, "videos(sexy.video.sexymassage.domain.db.entity.DataVideoEntity).\n Expected:\n".concat(String.valueOf(expected)).concat("\n Found:\n").concat(String.valueOf(found)));
                }
                return new OpenHelper.ValidationResult(true, null);
            }
        }, "0aca943818dfe377090a34c4e38e4402", "8ea944bdb33dbde65aac8df18f5283fd");
        Context context = config.context;
        String str = config.name;
        // A null context is rejected rather than passed to the factory.
        if (context != null) {
            return config.openHelperFactory.create(new SqlOpenHelper.Configuration(context, str, openHelper, false));
        }
        throw new IllegalArgumentException("Must set a non-null context to create the configuration.");
    }

    @Override
    public final ChangeTracker createInvalidationTracker() {
        // Only the videos table is tracked. There are no shadow tables or views.
        return new ChangeTracker(this, new java.util.HashMap<String, String>(0), new java.util.HashMap<String, Set<String>>(0), "videos");
    }

    @Override
    public final VideoDao getVideoDao() {
        // The field is volatile so a DAO built under the lock is seen by callers taking the
        // unlocked fast path.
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
    public final List getAutoMigrations() {
        // No automatic migrations are registered.
        return Arrays.asList(new SchemaMigration[0]);
    }

    @Override
    public final Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
        HashMap<Class<?>, List<Class<?>>> map = new HashMap<>();
        // VideoDao is listed with an empty list, so it requires no type converters.
        map.put(VideoDao.class, Collections.emptyList());
        return map;
    }

    @Override
    public final java.util.Set<Class<? extends AutoMigrationHook>> getRequiredAutoMigrationSpecs() {
        return new java.util.HashSet<Class<? extends AutoMigrationHook>>();
    }
}
