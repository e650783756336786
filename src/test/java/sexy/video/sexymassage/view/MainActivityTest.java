/*
 * Starts the main screen with the sample server data and a stored night_mode flag of true, then
 * checks its theme, night mode and first tab. assertTheme is also used by
 * MainActivityRemoteDefaultsTest.
 */
package sexy.video.sexymassage.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.TypedValue;

import androidx.appcompat.app.AppCompatDelegate;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.videopicker.VideoPickerFragment;
import sexy.video.sexymassage.R;
import testing.AppTestSupport;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    @BeforeClass
    public static void server() {
        AppTestSupport.useServerData(true);
    }

    /** colorPrimary as the activity's theme gives it, and as the style defines it. */
    static void assertTheme(MainActivity activity, int style) {
        TypedValue value = new TypedValue();
        // resolveRefs is true, so a reference is followed and value.data holds the final color.
        activity.getTheme().resolveAttribute(R.attr.colorPrimary, value, true);
        TypedArray expected = activity.obtainStyledAttributes(style, new int[]{R.attr.colorPrimary});
        // Only colorPrimary is compared, so two styles with the same primary color pass for each
        // other; 0 is the fallback when the style lacks the attribute.
        assertEquals(expected.getColor(0, 0), value.data);
        // TypedArray instances are pooled and must be recycled after use.
        expected.recycle();
    }

    @Before
    public void setUp() {
        AppTestSupport.restartApp();
    }

    @Test
    public void startsThemedWithStoredNightModeOnTheVideoTab() {
        RuntimeEnvironment.getApplication().getSharedPreferences("PREFERENCE_NAME", Context.MODE_PRIVATE)
                .edit().putBoolean("night_mode", true).commit();
        MainActivity activity = AppTestSupport.startMain();

        // The sample config yields SanMarino, and the screen opens on the video picker with the
        // video tab selected.
        assertTheme(activity, R.style.SanMarino);
        assertEquals(AppCompatDelegate.MODE_NIGHT_YES, AppCompatDelegate.getDefaultNightMode());
        assertTrue(activity.getSupportFragmentManager().findFragmentById(R.id.container) instanceof VideoPickerFragment);
        assertEquals(R.id.bottom_video_create, activity.getBinding().bottomNavigationView.getSelectedItemId());
    }
}
