/*
 * Replaces the main container with a new VideoPickerFragment for the video item and a new
 * SettingsFragment for any other item. It shows or hides the FAB to match.
 */
package navigation;

import android.view.MenuItem;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import com.google.android.material.navigation.NavigationBarView;

import app.videopicker.VideoPickerFragment;
import settings.SettingsFragment;
import sexy.video.sexymassage.R;
import sexy.video.sexymassage.view.MainActivity;

/**
 * Shows the tab's screen in the container. The FAB belongs to the video picker, so it shows only
 * on the video tab.
 */
public final class BottomNavigationListener implements NavigationBarView.OnItemSelectedListener {
    public final MainActivity activity;

    public BottomNavigationListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onNavigationItemSelected(@NonNull MenuItem item) {
        boolean videos = item.getItemId() == R.id.bottom_video_create;
        Fragment fragment = videos ? new VideoPickerFragment() : new SettingsFragment();
        // replace drops whatever fragment was there, so each tab switch builds its screen anew;
        // commit schedules the change on the main thread instead of running it at once.
        activity.getSupportFragmentManager().beginTransaction().replace(R.id.container, fragment).commit();
        if (videos) {
            activity.getBinding().fab.show();
        } else {
            activity.getBinding().fab.hide();
        }
        // Returning true makes the bar mark the item as selected.
        return true;
    }
}
