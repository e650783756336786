/*
 * Observes the ad state before showing a video. On Dismissed or Failed it asks the fragment's ad
 * loader for a new ad and then opens the detail for the captured video. Loading and any other
 * state do nothing.
 */
package app.videopicker;

import android.util.Log;

import androidx.lifecycle.Observer;

import java.util.Objects;

import app.ads.AdState;
import model.Video;

public final class AdStateObserver implements Observer<AdState> {
    public final VideoPickerFragment fragment;
    public final Video video;

    @Override
    public final void onChanged(AdState adState) {
        Log.d("@@@admob", "observe");
        if (!Objects.equals(adState, AdState.Loading.INSTANCE)) {
            String step;
            if (Objects.equals(adState, AdState.Dismissed.INSTANCE)) {
                // The next ad request starts before the detail opens, so each dismissed or failed
                // ad is followed by a fresh load.
                fragment.getAdViewModel().adLoader.load(fragment.getAdRequest());
                step = "1";
            } else {
                if (!Objects.equals(adState, AdState.Failed.INSTANCE)) {
                    return;
                }
                fragment.getAdViewModel().adLoader.load(fragment.getAdRequest());
                step = "2";
            }
            Log.d("@@@admob", step);
            fragment.showVideoDetail(video);
        }
    }

    public AdStateObserver(VideoPickerFragment fragment, Video video) {
        this.fragment = fragment;
        this.video = video;
    }
}
