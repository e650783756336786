/*
 * Builds the settings screen from fragment_settings and wires its three controls once the view
 * exists: the title text gets a FontSpan across its whole length, the night-mode switch is seeded
 * from the stored preference, and the rate entry starts Play's in-app review request. Preferences
 * come from the host MainActivity, so every path through getPreferences needs the fragment
 * attached to that activity. Completion of the review request is handed to a ReviewFlowListener
 * built with the manager and this fragment.
 */
package settings;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import com.google.android.play.core.review.ReviewManager;
import com.google.android.play.core.review.ReviewManagerFactory;

import config.AppConfig;
import sexy.video.sexymassage.R;
import sexy.video.sexymassage.view.MainActivity;

/**
 * The settings tab: the night-mode switch, the app's font shown on its title, and a rate entry
 * that asks for the in-app review.
 */
public final class SettingsFragment extends Fragment {
    /**
     * The host activity's preferences, the file the activities read "night_mode" from.
     */
    public final SharedPreferences getPreferences() {
        // The cast throws ClassCastException under any other host activity, and requireActivity
        // throws IllegalStateException when the fragment is not attached.
        return (SharedPreferences) ((MainActivity) requireActivity()).sharedPreferences.getValue();
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        return inflater.inflate(R.layout.fragment_settings, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        TextView title = view.findViewById(R.id.settingsTitle);
        // The title's text is copied into a SpannableString so a span can be set on it, and the
        // copy is then written back to the title.
        SpannableString text = new SpannableString(title.getText());
        text.setSpan(new FontSpan(this), 0, text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        title.setText(text);
        CompoundButton nightMode = view.findViewById(R.id.nightModeSwitch);
        // A stored "night_mode" value wins; only when it was never written does the remote
        // "night_mode_default" decide. The checked state is set before the listener is attached,
        // so this initial value does not reach NightModeListener.
        nightMode.setChecked(getPreferences().getBoolean("night_mode", AppConfig.getRemoteConfig().getBoolean("night_mode_default")));
        nightMode.setOnCheckedChangeListener(new NightModeListener(this));
        view.findViewById(R.id.rateApp).setOnClickListener(v -> {
            // Each click creates a new ReviewManager, and the same manager goes to
            // ReviewFlowListener along with this fragment.
            ReviewManager manager = ReviewManagerFactory.create(requireContext());
            manager.requestReviewFlow().addOnCompleteListener(new ReviewFlowListener(manager, this));
        });
    }
}
