/*
 * Runs a cold start against server data and checks what the splash screen's catalogue load leaves
 * behind. Once the splash finishes, it must have started MainActivity and filled ReviewCache with
 * only the type-1 videos in position order. The review mapper must also have stored those same
 * videos with every field copied over.
 */
package app.splash;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.rating.ReviewCache;
import model.Video;
import sexy.video.MassageApp;
import sexy.video.sexymassage.view.MainActivity;
import sexy.video.sexymassage.view.splash.SplashActivity;
import testing.AppTestSupport;

@RunWith(RobolectricTestRunner.class)
public class CatalogueLoadTest {
    static {
        AppTestSupport.useServerData(true);
    }

    @Test
    public void sampleCollectionIsStoredAndTheSplashOpensMain() throws Exception {
        MassageApp app = AppTestSupport.restartApp();
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // The load is asynchronous, so the looper runs until the splash finishes.
        AppTestSupport.idleUntil(splash::isFinishing);

        // Robolectric only records the started intent without launching it, so the target class is
        // read from the intent.
        Intent next = shadowOf(app).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(splash.isFinishing());
        // Only the type-1 documents, by position: video_b, video_c, video_a (video_d is type 2).
        List<Long> ids = new ArrayList<>();
        for (Video v : ReviewCache.instance.videos) {
            ids.add(v.id);
        }
        assertEquals(List.of(2L, 3L, 1L), ids);

        List<Video> stored = AppTestSupport.onDisk(() -> app.getReviewMapper().getVideos(false));
        assertEquals(3, stored.size());
        // Unlike the cache, which starts with id 2, the stored list is in id order, so position 1
        // is id 2.
        Video b = stored.get(1); // rows come back by id
        assertEquals("Neck basics", b.name);
        assertEquals("Gentle strokes for the neck.", b.description);
        assertEquals(false, b.selected);
        assertEquals("android.resource://sexy.video.sexymassage/drawable/sample_video_2", b.imageUrl);
        assertEquals(2, b.id);
        assertEquals("sample_video_2", b.videoRawName);
        // Index 0 is why this video heads the cache list above.
        assertEquals(0, b.index);
        assertEquals(5, b.startAt);
        assertEquals(1, b.type);
    }
}
