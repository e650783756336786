/*
 * Tests the interstitial gate on the picker's preview taps, with an ad always available. A direct
 * opening adds its back stack entry at once. When the ad is shown, the opening waits for the ad's
 * callbacks, so the count is unchanged right after the tap. The tests treat AdViewModel's
 * currentFreezingCount as the taps passed and currentFreezingTime as the time of the last ad,
 * setting and reading both directly.
 */
package app.videopicker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import android.view.View;

import androidx.fragment.app.FragmentManager;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.ads.AdViewModel;
import sexy.video.sexymassage.R;
import sexy.video.sexymassage.view.MainActivity;
import testing.AppTestSupport;

/** An interstitial is always loaded; the sample remote values ask for 30 s and 2 taps between ads. */
@RunWith(RobolectricTestRunner.class)
public class AdGateTest {
    @BeforeClass
    public static void server() {
        AppTestSupport.useServerData(true);
        // Set once before any test opens the picker.
        System.setProperty("ads.fill", "true");
    }

    /** Taps the preview; returns the back stack once any direct opening has run, before the ad's callbacks. */
    static int tap(View preview, FragmentManager manager) {
        preview.performClick();
        // Runs any queued fragment transaction now, so a direct opening shows in the count before
        // it is returned.
        manager.executePendingTransactions();
        return manager.getBackStackEntryCount();
    }

    @Test
    public void previewTapShowsTheAdOnceTwoTapsPassedThenOpensTheVideo() {
        VideoPickerFragment picker = VideoPickerTest.open();
        MainActivity activity = (MainActivity) picker.requireActivity();
        FragmentManager manager = activity.getSupportFragmentManager();
        AdViewModel ads = picker.getAdViewModel();
        View preview = VideoPickerTest.row(picker, 1, R.id.previewImageView);

        // Taps one and two open the video directly, giving counts 1 and 2. The third, with two
        // taps passed, shows the ad, so the count stays at 2 until the ad's callbacks open the
        // video as the third entry.
        assertEquals(1, tap(preview, manager));
        assertEquals(2, tap(preview, manager));
        assertEquals(2, tap(preview, manager));
        AppTestSupport.idleUntil(() -> manager.getBackStackEntryCount() == 3);
        assertEquals(3, manager.getBackStackEntryCount());
        assertEquals("Back warm-up", VideoPickerTest.detail(activity, 1));
        // Showing the ad records its time, so the time wait starts over.
        assertNotEquals(0, ads.currentFreezingTime);
    }

    @Test
    public void adWaitsThirtySecondsAfterTheLastAd() {
        VideoPickerFragment picker = VideoPickerTest.open();
        FragmentManager manager = picker.requireActivity().getSupportFragmentManager();
        AdViewModel ads = picker.getAdViewModel();
        View preview = VideoPickerTest.row(picker, 1, R.id.previewImageView);
        // Marks two taps as already passed, so only the time gate decides.
        ads.currentFreezingCount = 2;

        // 25 s since the last ad is under the 30 s wait, so this tap opens the video directly.
        ads.currentFreezingTime = System.currentTimeMillis() - 25_000;
        assertEquals(1, tap(preview, manager));
        // At 30 s or more the ad shows, the count stays at 1 until its callbacks open the video,
        // and the ad time is renewed.
        long lastAd = ads.currentFreezingTime = System.currentTimeMillis() - 30_000;
        assertEquals(1, tap(preview, manager));
        AppTestSupport.idleUntil(() -> manager.getBackStackEntryCount() == 2);
        assertEquals(2, manager.getBackStackEntryCount());
        assertNotEquals(lastAd, ads.currentFreezingTime);
    }
}
