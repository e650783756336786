/*
 * Drives the settings tab of the main screen under Robolectric with the sample server data.
 * openSettings restarts the app, walks from the launcher to the main screen, taps the settings
 * item and keeps the activity and fragment in fields for the test. The @Before step runs first, so
 * a night-mode change recreates only this test's activity. The tests cover the night-mode switch,
 * the title's font span and when ReviewFlowListener launches the review flow.
 */
package settings;

import static org.junit.Assert.*;
import static testing.AppTestSupport.*;

import android.app.Activity;
import android.content.SharedPreferences;
import android.text.Spanned;
import android.text.TextPaint;
import android.view.View;
import android.widget.TextView;

import java.lang.reflect.Field;
import java.util.Collection;

import androidx.appcompat.app.AppCompatDelegate;
import androidx.core.content.res.ResourcesCompat;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.android.play.core.review.ReviewInfo;
import com.google.android.play.core.review.testing.FakeReviewManager;
import com.google.android.material.bottomnavigation.BottomNavigationView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import config.AppConfig;
import sexy.video.sexymassage.R;
import sexy.video.sexymassage.view.MainActivity;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE) // real Typeface.create, which keeps a normal font as it is
public class SettingsTest {
    static {
        // Runs when the class loads, before any test restarts the app, so every test reads the
        // sample data files.
        useServerData(true);
    }

    MainActivity activity;
    SettingsFragment settings;

    /** AppCompat keeps earlier tests' activities in this JVM; a night-mode change would recreate them too. */
    @Before
    public void forgetEarlierActivities() throws ReflectiveOperationException {
        // Depends on AppCompat's private field name; if it changes, getDeclaredField throws and
        // every test fails before it starts.
        Field active = AppCompatDelegate.class.getDeclaredField("sActivityDelegates");
        active.setAccessible(true);
        ((Collection<?>) active.get(null)).clear();
    }

    /** The main screen with the settings tab chosen from the bottom navigation. */
    View openSettings() {
        restartApp();
        activity = startMain();
        // idle runs the main-looper work the click queued, such as the fragment change, before the
        // container is read.
        activity.findViewById(R.id.bottom_settings).performClick();
        idle();
        // The cast fails if anything other than a SettingsFragment sits in the container, and
        // requireView throws if the fragment has no view.
        settings = (SettingsFragment) activity.getSupportFragmentManager().findFragmentById(R.id.container);
        return settings.requireView();
    }

    BottomNavigationView nav() {
        return activity.getBinding().bottomNavigationView;
    }

    SharedPreferences prefs() {
        return activity.getSharedPreferences("PREFERENCE_NAME", 0);
    }

    @Test
    public void nightModeSwitchAppliesStoresAndGoesBackToVideos() {
        View nightMode = openSettings().findViewById(R.id.nightModeSwitch);
        // The click turns night mode on: AppCompat switches to MODE_NIGHT_YES, the flag is saved
        // as true and the bottom bar goes back to the video tab.
        nightMode.performClick();
        assertEquals(AppCompatDelegate.MODE_NIGHT_YES, AppCompatDelegate.getDefaultNightMode());
        assertEquals(R.id.bottom_video_create, nav().getSelectedItemId());
        assertTrue(prefs().getBoolean("night_mode", false));
    }

    @Test
    public void switchingToTheStoredValueStaysOnSettings() {
        View nightMode = openSettings().findViewById(R.id.nightModeSwitch);
        // Written after the view exists but before the click, so the new switch value equals the
        // stored one; the mode is still applied, but the tab stays on settings.
        prefs().edit().putBoolean("night_mode", true).commit();
        nightMode.performClick();
        assertEquals(AppCompatDelegate.MODE_NIGHT_YES, AppCompatDelegate.getDefaultNightMode());
        assertEquals(R.id.bottom_settings, nav().getSelectedItemId());
    }

    @Test
    public void titleDrawsInTheAppFont() {
        TextView title = openSettings().findViewById(R.id.settingsTitle);
        // Takes the FontSpan covering the title; spans[0] throws if the text carries none.
        FontSpan[] spans = ((Spanned) title.getText()).getSpans(0, title.length(), FontSpan.class);
        TextPaint paint = new TextPaint();
        spans[0].updateDrawState(paint);
        // assertSame needs the paint to hold the very Typeface that ResourcesCompat returns for
        // AppConfig's font, not an equal copy.
        assertSame(ResourcesCompat.getFont(activity, AppConfig.getFontResId()), paint.getTypeface());
    }

    @Test
    public void reviewFlowLaunchesOnlyForASuccessfulRequest() {
        openSettings();
        int[] launches = {0};
        FakeReviewManager manager = new FakeReviewManager(activity) {
            @Override
            public Task<Void> launchReviewFlow(Activity from, ReviewInfo info) {
                launches[0]++;
                return super.launchReviewFlow(from, info);
            }
        };
        ReviewFlowListener listener = new ReviewFlowListener(manager, settings);
        // An already failed task: onComplete must not launch the flow, so the count stays 0.
        listener.onComplete(Tasks.forException(new Exception("request failed")));
        assertEquals(0, launches[0]);
        // FakeReviewManager's requestReviewFlow gives an already successful task holding a
        // ReviewInfo, so exactly one launch follows.
        listener.onComplete(manager.requestReviewFlow());
        assertEquals(1, launches[0]);
    }
}
