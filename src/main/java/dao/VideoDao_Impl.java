/*
 * Runs the videos table's statements through Room's low-level helpers. The constructor prepares an
 * insertion adapter that binds each VideoEntity field in column order, plus a shared delete-all
 * statement. insertAll and replaceAll run these inside one transaction each. getAll maps every row
 * of a plain select back to a VideoEntity. All three assert they are not inside a suspending
 * transaction and run on the calling thread, which in this code is the disk executor.
 */
package dao;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.List;

import entity.VideoEntity;

/**
 * Binds VideoDao to the videos table. Every value goes in through a bound parameter.
 */
public final class VideoDao_Impl implements VideoDao {
    private final RoomDatabase __db;
    private final EntityInsertionAdapter<VideoEntity> __insertionAdapterOfVideoEntity;
    private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

    public VideoDao_Impl(RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfVideoEntity = new EntityInsertionAdapter<VideoEntity>(__db) {
            @Override
            protected String createQuery() {
                // OR IGNORE skips a row that conflicts with a stored one instead of failing the
                // whole batch.
                return "INSERT OR IGNORE INTO `videos` (`id`,`position`,`icon`,`videoRawName`,`isChosen`,`videoVisibleName`,`description`,`startAt`,`type`) VALUES (?,?,?,?,?,?,?,?,?)";
            }

            @Override
            protected void bind(SupportSQLiteStatement statement, VideoEntity entity) {
                // Bind indexes start at 1 and follow the column list in the query above, so moving
                // a column means moving both.
                statement.bindLong(1, entity.id);
                statement.bindLong(2, entity.position);
                // The four text columns go through bindString, which the platform statement
                // rejects for null, so icon, videoRawName, videoVisibleName and description must
                // be set.
                statement.bindString(3, entity.icon);
                statement.bindString(4, entity.videoRawName);
                // Stored as 1 or 0; getAll reads any non-zero value back as true.
                statement.bindLong(5, entity.isChosen ? 1 : 0);
                statement.bindString(6, entity.videoVisibleName);
                statement.bindString(7, entity.description);
                statement.bindLong(8, entity.startAt);
                statement.bindLong(9, entity.type);
            }
        };
        // Kept as a shared statement so that repeated replaceAll calls reuse one compiled delete;
        // every acquire must be paired with a release.
        this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
            @Override
            protected String createQuery() {
                return "DELETE FROM `videos`";
            }
        };
    }

    @Override
    public void insertAll(List<VideoEntity> videos) {
        // The whole batch is one transaction, so a failing row also rolls back the rows inserted
        // before it.
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            __insertionAdapterOfVideoEntity.insert(videos);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public void replaceAll(List<VideoEntity> videos) {
        __db.assertNotSuspendingTransaction();
        // The statement is acquired before the transaction and released in finally after it ends,
        // so it goes back to the pool even when the delete or the insert throws.
        SupportSQLiteStatement deleteAll = __preparedStmtOfDeleteAll.acquire();
        __db.beginTransaction();
        try {
            // The delete and the insert commit together. If the insert fails, the rollback keeps
            // the old rows. An empty list leaves the table empty.
            deleteAll.executeUpdateDelete();
            __insertionAdapterOfVideoEntity.insert(videos);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
            __preparedStmtOfDeleteAll.release(deleteAll);
        }
    }

    @Override
    public List<VideoEntity> getAll() {
        // 0 is the number of bound arguments. The query object comes from a pool and is released
        // in finally.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM videos", 0);
        __db.assertNotSuspendingTransaction();
        // false means the cursor is used as returned, without copying; null means no cancellation
        // signal.
        Cursor cursor = DBUtil.query(__db, query, false, null);
        try {
            // Columns are looked up by name once, so the table's physical column order does not
            // matter here. A missing column throws IllegalArgumentException.
            int id = CursorUtil.getColumnIndexOrThrow(cursor, "id");
            int position = CursorUtil.getColumnIndexOrThrow(cursor, "position");
            int icon = CursorUtil.getColumnIndexOrThrow(cursor, "icon");
            int videoRawName = CursorUtil.getColumnIndexOrThrow(cursor, "videoRawName");
            int isChosen = CursorUtil.getColumnIndexOrThrow(cursor, "isChosen");
            int videoVisibleName = CursorUtil.getColumnIndexOrThrow(cursor, "videoVisibleName");
            int description = CursorUtil.getColumnIndexOrThrow(cursor, "description");
            int startAt = CursorUtil.getColumnIndexOrThrow(cursor, "startAt");
            int type = CursorUtil.getColumnIndexOrThrow(cursor, "type");
            // Sized to the row count, so the list never has to grow while rows are added.
            List<VideoEntity> result = new ArrayList<>(cursor.getCount());
            while (cursor.moveToNext()) {
                result.add(new VideoEntity(cursor.getLong(id), cursor.getLong(position), cursor.getString(icon),
                        cursor.getString(videoRawName), cursor.getInt(isChosen) != 0, cursor.getString(videoVisibleName),
                        cursor.getString(description), cursor.getLong(startAt), cursor.getLong(type)));
            }
            return result;
        } finally {
            cursor.close();
            query.release();
        }
    }
}
