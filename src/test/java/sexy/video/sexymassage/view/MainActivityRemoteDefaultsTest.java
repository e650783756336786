/*
 * Gives the app a remote config whose current_theme is 9 and whose night_mode_default is true,
 * together with the sample Firestore data. The tests check that the theme falls back to HitPink,
 * that night mode follows the remote default, and that a stored night_mode flag overrides it.
 */
package sexy.video.sexymassage.view;

import static org.junit.Assert.assertEquals;

import android.content.Context;

import androidx.appcompat.app.AppCompatDelegate;

import java.io.File;
import java.nio.file.Files;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import sexy.video.sexymassage.R;
import testing.AppTestSupport;

/** A server whose theme number names no style and whose night mode default is on. */
@RunWith(RobolectricTestRunner.class)
public class MainActivityRemoteDefaultsTest {
    @BeforeClass
    public static void server() throws Exception {
        AppTestSupport.useServerData(true);
        File config = File.createTempFile("remote_config", ".json");
        config.deleteOnExit();
        Files.write(config.toPath(), ("{\"collection_massage_name\": \"videos\", \"current_theme\": \"9\","
                + " \"night_mode_default\": \"true\"}").getBytes());
        // Set after useServerData, which would otherwise leave the sample config path in place;
        // deleteOnExit removes the file when the JVM ends.
        System.setProperty("remoteconfig.data", config.getPath());
    }

    @Before
    public void setUp() {
        AppTestSupport.restartApp();
    }

    @Test
    public void unknownThemeFallsBackToHitPinkAndRemoteNightDefaultApplies() {
        MainActivity activity = AppTestSupport.startMain();

        MainActivityTest.assertTheme(activity, R.style.HitPink);
        assertEquals(AppCompatDelegate.MODE_NIGHT_YES, AppCompatDelegate.getDefaultNightMode());
    }

    @Test
    public void storedNightModeWinsOverRemoteDefault() {
        // Stored before the app starts, so the stored false beats the remote true.
        RuntimeEnvironment.getApplication().getSharedPreferences("PREFERENCE_NAME", Context.MODE_PRIVATE)
                .edit().putBoolean("night_mode", false).commit();
        AppTestSupport.startMain();

        assertEquals(AppCompatDelegate.MODE_NIGHT_NO, AppCompatDelegate.getDefaultNightMode());
    }
}
