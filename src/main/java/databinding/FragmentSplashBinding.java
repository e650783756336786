/*
 * Gives the splash screen direct fields for its no-internet panel and image and its progress bar;
 * getRoot returns the FrameLayout that holds them.
 */
package databinding;

import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.progressindicator.LinearProgressIndicator;

/**
 * The views of layout fragment_splash.
 */
public final class FragmentSplashBinding implements ViewBinding {
    public final FrameLayout rootView;
    public final ConstraintLayout noInternet;
    public final AppCompatImageView noInternetIv;
    public final LinearProgressIndicator progressBar;

    /**
     * Takes views that have already been found and does no lookup of its own, so any null passed
     * in stays null.
     */
    public FragmentSplashBinding(FrameLayout rootView, ConstraintLayout noInternet,
                                 AppCompatImageView noInternetIv, LinearProgressIndicator progressBar) {
        this.rootView = rootView;
        this.noInternet = noInternet;
        this.noInternetIv = noInternetIv;
        this.progressBar = progressBar;
    }

    @Override
    public FrameLayout getRoot() {
        return rootView;
    }
}
