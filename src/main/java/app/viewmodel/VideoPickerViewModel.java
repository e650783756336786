/*
 * Publishes the stored videos with postValue, which is why loading may run off the main thread. An
 * edited list is saved by rewriting the whole table and then reading it back.
 */
package app.viewmodel;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import java.util.List;

import app.rating.ReviewMapper;
import model.Video;
import sexy.video.MassageApp;
import state.VideoListState;

/**
 * The picker's videos, read from and saved to the database. Both calls run on the disk executor.
 */
public final class VideoPickerViewModel extends ViewModel {
    public final MutableLiveData<VideoListState> videos = new MutableLiveData<>();

    public void loadVideos() {
        // postValue hands the value over to the main thread, so observers get it there even though
        // this runs on the disk executor.
        videos.postValue(new VideoListState.Loaded(getMapper().getVideos(false)));
    }

    /**
     * Stores the list as it stands: its order becomes the positions, and videos no longer in it are
     * removed. The saved list is then loaded again.
     */
    public void saveVideos(List<Video> list) {
        // Numbers the videos by their place in the list: for [C, A, B] this gives C 0, A 1 and B
        // 2. The Video objects passed in are changed in place.
        for (int i = 0; i < list.size(); i++) {
            list.get(i).index = i;
        }
        ReviewMapper mapper = getMapper();
        mapper.database.getVideoDao().replaceAll(mapper.toEntities(list));
        // Reading back means observers see what the table now holds, not just the list they passed
        // in.
        loadVideos();
    }

    private static ReviewMapper getMapper() {
        return ((MassageApp) MassageApp.Companion.getInstance()).getReviewMapper();
    }
}
