/*
 * Declares the three operations on the videos table that the rest of the code uses; VideoDao_Impl
 * carries them out.
 */
package dao;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import java.util.List;

import entity.VideoEntity;

@Dao
public interface VideoDao {
    /**
     * There is no ORDER BY, so the order of the returned rows is not defined.
     */
    @Query("SELECT * FROM videos")
    List<VideoEntity> getAll();

    /**
     * Adds catalogue rows. A row already stored keeps its choice and order.
     */
    @Insert(onConflict = OnConflictStrategy.IGNORE)
    void insertAll(List<VideoEntity> videos);

    /**
     * Replaces the whole table with the given rows in one transaction, so rows left out are gone.
     */
    void replaceAll(List<VideoEntity> videos);
}
