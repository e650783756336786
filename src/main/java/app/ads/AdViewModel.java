/*
 * Loads an interstitial ad as soon as the view model is built and reports progress through two
 * LiveData fields. AdLoader.load marks both fields Loading and asks the ads library for an ad. Its
 * load callback stores the ad and attaches a ContentCallback; that callback stamps the time of
 * each show and, when the ad ends, drops it and publishes how it ended. interstitialAd is the
 * shared state: it is non-null only between a successful load and the end of that ad. Nothing here
 * starts another load after an ad ends, so a caller must call adLoader.load again.
 */
package app.ads;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

/**
 * The activity's interstitial ad and the limits on how often it shows. adState tells whether an
 * ad is ready; adEvent tells how the last shown ad ended. A shown ad restarts both limits.
 */
public final class AdViewModel extends AndroidViewModel {
    public static final String AD_UNIT_ID = "interstitial";
    public final MutableLiveData<AdState> adState = new MutableLiveData<>();
    public final MutableLiveData<AdState> adEvent = new MutableLiveData<>();
    public InterstitialAd interstitialAd;
    public final AdLoader adLoader = new AdLoader();
    public long freezingTime;
    public long freezingCount;
    /**
     * Epoch milliseconds of the last show, written by onAdShowedFullScreenContent; it stays 0
     * until an ad has shown.
     */
    public long currentFreezingTime;
    public int currentFreezingCount;

    public AdViewModel(@NonNull Application application) {
        super(application);
        // The first load starts in the constructor, so adState already reads Loading once the view
        // model exists.
        adLoader.load(new AdRequest.Builder().build());
    }

    public final class AdLoader {
        public void load(AdRequest request) {
            // setValue works only on the main thread, so load must be called from there.
            adState.setValue(AdState.Loading.INSTANCE);
            // A new load also clears the last ad's end, so a later observer does not see it again.
            adEvent.setValue(AdState.Loading.INSTANCE);
            InterstitialAd.load(getApplication(), AD_UNIT_ID, request, new InterstitialAdLoadCallback() {
                @Override
                public void onAdLoaded(@NonNull InterstitialAd ad) {
                    interstitialAd = ad;
                    // The content callback is attached before adState turns Loaded, because
                    // setValue notifies observers at once; an observer that shows the ad straight
                    // away still gets its show and end callbacks.
                    ad.setFullScreenContentCallback(new ContentCallback());
                    adState.setValue(AdState.Loaded.INSTANCE);
                }

                @Override
                public void onAdFailedToLoad(@NonNull LoadAdError error) {
                    interstitialAd = null;
                    adState.setValue(AdState.Failed.INSTANCE);
                }
            });
        }
    }

    final class ContentCallback extends FullScreenContentCallback {
        @Override
        public void onAdShowedFullScreenContent() {
            currentFreezingTime = System.currentTimeMillis();
            currentFreezingCount = 0;
        }

        @Override
        public void onAdDismissedFullScreenContent() {
            end(AdState.Dismissed.INSTANCE);
        }

        @Override
        public void onAdFailedToShowFullScreenContent(@NonNull AdError error) {
            end(AdState.Failed.INSTANCE);
        }

        private void end(AdState state) {
            // Clearing the ad keeps interstitialAd and adState in agreement that no ad is ready
            // until the next load succeeds.
            interstitialAd = null;
            adState.setValue(state);
            // adState is set before adEvent, so an adEvent observer that reads adState already
            // sees the end state and not Loaded.
            adEvent.setValue(state);
        }
    }
}
