/*
 * Restarts the app and writes Video rows through ReviewMapper into its Room database, always on
 * the diskIO thread through onDisk, then reads them back. One test reopens the database after
 * dropping Room's identity table, so the schema check runs against the stored table; the other
 * checks that getVideos(true) filters to selected videos.
 */
package sexy.video;

import static testing.AppTestSupport.onDisk;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.rating.ReviewMapper;
import model.Video;
import testing.AppTestSupport;

@RunWith(RobolectricTestRunner.class)
public class AppStartTest {
    private MassageApp app;
    private ReviewMapper mapper;

    @Before
    public void start() {
        app = AppTestSupport.restartApp();
        mapper = app.getReviewMapper();
    }

    /**
     * replace picks the DAO's replaceAll over insertAll; either way the videos pass through
     * toEntities first, and the call waits until the diskIO thread has written them.
     */
    private void store(boolean replace, Video... videos) throws Exception {
        onDisk(() -> {
            if (replace) {
                mapper.database.getVideoDao().replaceAll(mapper.toEntities(List.of(videos)));
            } else {
                mapper.database.getVideoDao().insertAll(mapper.toEntities(List.of(videos)));
            }
            return null;
        });
    }

    @Test
    public void startedAppStoresAVideoAndReadsItBackFieldByField() throws Exception {
        // restartApp ran onCreate again on Robolectric's application, and that object must be
        // MassageApp.instance.
        assertSame(RuntimeEnvironment.getApplication(), MassageApp.instance);
        // Arguments in order are name, description, selected, imageUrl, id, videoRawName, index,
        // startAt and type; the type given is 2 but comes back as 1.
        store(false, new Video("name", "desc", true, "icon", 7, "raw", 3, 11, 2));
        // Without Room's identity table, the next open runs AppDatabase_Impl's schema check
        // against the table its createAllTables made (a fresh file only gets the identity hash).
        onDisk(() -> {
            mapper.database.getOpenHelper().getWritableDatabase().execSQL("DROP TABLE room_master_table");
            mapper.database.close();
            return null;
        });
        // restartApp cleared the database singleton, so the closed file is opened again and goes
        // through the schema check before the read.
        start();

        // getVideos(false) returns every stored video; exactly one row must survive the reopen.
        List<Video> back = onDisk(() -> mapper.getVideos(false));
        assertEquals(1, back.size());
        Video v = back.get(0);
        assertEquals("name", v.name);
        assertEquals("desc", v.description);
        assertEquals(true, v.selected);
        assertEquals("icon", v.imageUrl);
        assertEquals(7, v.id);
        assertEquals("raw", v.videoRawName);
        assertEquals(3, v.index);
        assertEquals(11, v.startAt);
        assertEquals("toEntities stores type 1", 1, v.type);
    }

    @Test
    public void chosenReviewsKeepOnlySelectedVideos() throws Exception {
        store(true, new Video("a", "d", true, "i", 1, "r", 0, 0, 1),
                new Video("b", "d", false, "i", 2, "r", 1, 0, 1));

        // getVideos(true) keeps only selected videos: a is selected and b is not, so one comes
        // back here while false gives both.
        List<Video> chosen = onDisk(() -> mapper.getVideos(true));
        assertEquals(1, chosen.size());
        assertEquals("a", chosen.get(0).name);
        assertEquals(2, onDisk(() -> mapper.getVideos(false)).size());
    }
}
