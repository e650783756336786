/*
 * Converts between Video models and VideoEntity rows field by field, and reads stored rows through
 * the database's video DAO. Callers can keep all rows or only the selected ones.
 */
package app.rating;

import kotlin.collections.CollectionsKt;

import entity.VideoEntity;

import java.util.ArrayList;
import java.util.List;

import model.Video;

import sexy.video.sexymassage.domain.db.AppDatabase;

public final class ReviewMapper {

    public static ReviewMapper instance;

    public final AppDatabase database;

    /**
     * Builds one VideoEntity per Video in input order, and every entity gets type 1L whatever the
     * video's own type is.
     */
    public final List<VideoEntity> toEntities(List<Video> models) {
        List<VideoEntity> entities = new ArrayList<>();
        int i = 0;
        for (Object next : models) {
            int nextIndex = i + 1;
            // The counter i serves only this check: past Integer.MAX_VALUE items it wraps
            // negative, and throwIndexOverflow throws, so throw null is never reached.
            if (i < 0) {
                CollectionsKt.throwIndexOverflow();
                throw null;
            }
            Video video = (Video) next;
            entities.add(new VideoEntity(video.id, video.index, video.imageUrl, video.videoRawName, video.selected, video.name, video.description, video.startAt, 1L));
            i = nextIndex;
        }
        return entities;
    }

    public final List<Video> toModels(List<VideoEntity> entities) {
        List<Video> models = new ArrayList<>();
        int i = 0;
        for (Object next : entities) {
            int nextIndex = i + 1;
            if (i < 0) {
                CollectionsKt.throwIndexOverflow();
                throw null;
            }
            VideoEntity entity = (VideoEntity) next;
            // The Video constructor takes its fields in a different order from VideoEntity. Here
            // type comes from the row, unlike in toEntities.
            models.add(new Video(entity.videoVisibleName, entity.description, entity.isChosen, entity.icon, entity.id, entity.videoRawName, entity.position, entity.startAt, entity.type));
            i = nextIndex;
        }
        return models;
    }

    public final List<Video> getVideos(boolean chosenOnly) {
        List<VideoEntity> stored = database.getVideoDao().getAll();
        // With chosenOnly false, all rows are returned, not only unchosen ones.
        if (!chosenOnly) {
            return toModels(stored);
        }
        // This filters on selected, which toModels fills from the entity's isChosen.
        List<Video> all = toModels(stored);
        ArrayList<Video> result = new ArrayList<>();
        for (Video element : all) {
            if (element.selected) {
                result.add(element);
            }
        }
        return result;
    }

    public ReviewMapper(AppDatabase database) {
        this.database = database;
    }
}
