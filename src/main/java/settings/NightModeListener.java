/*
 * Switch listener that applies the chosen night mode app-wide and saves it in preferences under
 * night_mode. Before saving, it compares the new state with the stored one, using the remote
 * night_mode_default when none is stored, and if they differ it selects the bottom_video_create
 * tab on the hosting MainActivity's bottom navigation.
 */
package settings;

import android.content.SharedPreferences;
import android.widget.CompoundButton;

import androidx.appcompat.app.AppCompatDelegate;

import config.AppConfig;

import sexy.video.sexymassage.R;
import sexy.video.sexymassage.view.MainActivity;

public final class NightModeListener
        implements CompoundButton.OnCheckedChangeListener {

    public final SettingsFragment settingsFragment;

    public NightModeListener(
            SettingsFragment settingsFragment
    ) {
        this.settingsFragment = settingsFragment;
    }

    @Override
    public final void onCheckedChanged(
            CompoundButton button, boolean isChecked
    ) {
        boolean defaultIsChecked;
        SettingsFragment fragment = settingsFragment;

        // The editor is opened here but applied only at the end, so the comparisons below still
        // read the old stored value.
        SharedPreferences.Editor editor = fragment.getPreferences().edit();
        if (isChecked) {
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_YES);
            SharedPreferences preferences = fragment.getPreferences();
            defaultIsChecked = AppConfig.getRemoteConfig()
                    .getBoolean("night_mode_default");
            // Example: nothing stored, remote default false, switch turned on, so true differs
            // from false and the tab is selected; turning it on with true already stored leaves
            // the tab alone.
            if (isChecked != preferences
                    .getBoolean("night_mode", defaultIsChecked)) {
                ((MainActivity) fragment.requireActivity())
                        .getBinding()
                        .bottomNavigationView
                        .setSelectedItemId(R.id.bottom_video_create);
            }
            editor.putBoolean("night_mode", true);
        } else {
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO);
            SharedPreferences preferences = fragment.getPreferences();
            defaultIsChecked = AppConfig.getRemoteConfig()
                    .getBoolean("night_mode_default");
            if (isChecked != preferences
                    .getBoolean("night_mode", defaultIsChecked)) {
                ((MainActivity) fragment.requireActivity())
                        .getBinding()
                        .bottomNavigationView
                        .setSelectedItemId(R.id.bottom_video_create);
            }
            editor.putBoolean("night_mode", false);
        }
        editor.apply();
    }
}
