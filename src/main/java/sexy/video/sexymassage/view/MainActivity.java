/*
 * Sets up the app's main screen. On each creation it counts a launch toward the in-app rating
 * prompt and logs whether the prompt's conditions hold. It then chooses colours, either Material
 * dynamic colours registered on the Application or a style picked by the remote value
 * current_theme, and sets the app-wide night mode from a stored preference whose default comes
 * from remote config. Next it requests an installation token, logs an analytics event, inflates
 * activity_main by hand, checks that each required view exists and builds the binding that
 * getBinding returns. Finally it sets a font on the TextViews, shows VideoPickerFragment in the
 * container and wires the bottom navigation and the floating button.
 */
package sexy.video.sexymassage.view;

import android.animation.ObjectAnimator;
import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.TypedArray;
import android.os.Bundle;
import android.util.Log;
import android.view.ContextThemeWrapper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.content.res.ResourcesCompat;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.badge.BadgeDrawable;
import com.google.android.material.bottomappbar.BottomAppBar;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.color.DynamicColors;
import com.google.android.material.color.DynamicColorsOptions;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.firebase.installations.FirebaseInstallations;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import kotlin.Lazy;
import kotlin.LazyKt;

import action.FabClickListener;
import app.ads.AdViewModel;
import app.rating.LogListener;
import config.AppConfig;
import databinding.ActivityMainBinding;
import feedback.MailSettings;
import navigation.BottomNavigationListener;
import rating.AppRatingBuilder;
import ratingcheck.ConditionsChecker;
import app.rating2.AwesomeRatingHelper;
import ratingstore.RatingPreferences;
import sexy.video.MassageApp;
import sexy.video.sexymassage.R;
import app.videopicker.VideoPickerFragment;

public final class MainActivity extends AppCompatActivity {
    /**
     * Zero, used as the preferences mode (the value of Context.MODE_PRIVATE), as the fallback
     * colour when an attribute has no value, and as the start index in applyTypeface.
     */
    public static final int defaultFlag = 0;
    /** Whether the dynamic colour callbacks are already on the Application. */
    static boolean dynamicColorsRegistered;
    public BadgeDrawable badge;
    public ActivityMainBinding binding;
    public ObjectAnimator animator;
    /**
     * Opened on the first getValue call, which onCreate makes when reading night_mode; the raw
     * Lazy type means callers cast the value to SharedPreferences.
     */
    public final Lazy sharedPreferences;

    public MainActivity() {
        sharedPreferences = LazyKt.lazy(new SharedPreferencesProvider(this));
    }

    /**
     * The initializer that LazyKt.lazy runs once; super(0) gives it arity zero, matching
     * Function0.
     */
    public static final class SharedPreferencesProvider extends Lambda implements Function0 {
        final MainActivity activity;

        public SharedPreferencesProvider(MainActivity mainActivity) {
            super(0);
            this.activity = mainActivity;
        }

        @Override
        public final Object invoke() {
            // Same file name as the SplashActivity provider, so both activities read and write one
            // preference store.
            return this.activity.getSharedPreferences("PREFERENCE_NAME", defaultFlag);
        }
    }

    /**
     * Throws an uninitialized-property exception until onCreate has assigned binding, which
     * happens only after all four required views are found.
     */
    public final ActivityMainBinding getBinding() {
        ActivityMainBinding activityMainBinding = this.binding;
        if (activityMainBinding != null) {
            return activityMainBinding;
        }
        Intrinsics.throwUninitializedPropertyAccessException("binding");
        throw null;
    }

    @Override
    public final void onBackPressed() {
        // The rating prompt is tied to back presses only when the remote rating event is exactly
        // onBackPressed; with any other event this method just calls super.
        if (Intrinsics.areEqual(AppConfig.getRatingEvent(), "onBackPressed")) {
            int backStack = getSupportFragmentManager().getBackStackEntryCount();
            // Only handled when there is no fragment on the back stack
            if (backStack == 0 && AwesomeRatingHelper.INSTANCE.maybeShowRatingDialog(this, AppConfig.getRatingEvent())) {
                // When maybeShowRatingDialog returns true the press is consumed and the activity
                // stays open; when it returns false the press falls through to the default
                // handling.
                return;
            }
        }
        super.onBackPressed();
    }

    @Override
    public final void onCreate(Bundle bundle) {
        int styleId;
        Context dynamicColorContext;
        super.onCreate(bundle);
        AppRatingBuilder appRatingBuilder = new AppRatingBuilder(this);

        appRatingBuilder.applyDefaults();

        appRatingBuilder.setMinimumLaunchTimes(AppConfig.getRatingLaunchTimes());
        appRatingBuilder.setMinimumDays(AppConfig.getRatingDays());
        appRatingBuilder.setMinimumLaunchTimesToShowAgain(AppConfig.getRatingLaunchTimesToShowAgain());
        appRatingBuilder.setMinimumDaysToShowAgain(AppConfig.getRatingDaysToShowAgain());
        appRatingBuilder.setRatingThreshold(AppConfig.getRatingThreshold());

        appRatingBuilder.dialogOptions.mailSettings = new MailSettings();

        String ratingMessage;
        // While the rating dialog fragment is on screen (found by its tag), the launch is neither
        // counted nor checked, so recreating the activity under an open dialog does not add a
        // launch.
        if (appRatingBuilder.activity.getSupportFragmentManager().findFragmentByTag("AwesomeAppRatingDialog") != null) {
            ratingMessage = "Stop checking conditions, rating dialog is currently visible.";
        } else {
            Log.d("awesome_app_rating", "App launch will be counted: countAppLaunch is true.");
            // Counted before the check, so this launch already counts toward the minimum launch
            // times.
            RatingPreferences.increaseLaunchTimes(appRatingBuilder.activity);
            boolean shouldShow = ConditionsChecker.shouldShowRatingDialog(appRatingBuilder.activity, appRatingBuilder.dialogOptions);
            Log.d("ratingdialog@@@", shouldShow + " should");
            // forceShow makes the message report the conditions as met whatever shouldShow says; this
            // only decides the log line.
            ratingMessage = !appRatingBuilder.forceShow && !shouldShow ? "Don't show rating dialog: Conditions not met."
                    : "Show rating dialog now: Conditions met.";
        }
        Log.i("awesome_app_rating", ratingMessage);
        // Dynamic colours need both platform support and the remote dynamic_color flag; if either
        // is missing the remote current_theme style is used instead.
        if (DynamicColors.isDynamicColorAvailable() && AppConfig.getRemoteConfig().getBoolean("dynamic_color")) {
            Application application = MassageApp.Companion.getInstance();
            DynamicColorsOptions.Builder optionsBuilder = new DynamicColorsOptions.Builder();
            DynamicColorsOptions options = optionsBuilder.build();
            // Registered on the Application rather than set on this activity, so it applies to the
            // activities the app creates afterwards. Once per process, as each call adds callbacks.
            if (!dynamicColorsRegistered) {
                dynamicColorsRegistered = true;
                DynamicColors.applyToActivitiesIfAvailable(application, options);
            }
        } else {
            // The remote long is cast to int; 2 to 8 each select a named style and any other
            // value, including 1 or an unset key, selects HitPink. For example a remote value of 5
            // gives SanMarino.
            switch ((int) AppConfig.getRemoteConfig().getLong("current_theme")) {
                case 2:
                    styleId = R.style.Orient;
                    break;
                case 3:
                    styleId = R.style.TropicalRainForest;
                    break;
                case 4:
                    styleId = R.style.ButterflyBush;
                    break;
                case 5:
                    styleId = R.style.SanMarino;
                    break;
                case 6:
                    styleId = R.style.GraySuit;
                    break;
                case 7:
                    styleId = R.style.GreenPea;
                    break;
                case 8:
                    styleId = R.style.MidGray;
                    break;
                default:
                    styleId = R.style.HitPink;
                    break;
            }
            // Set before the layout is inflated further down, so the inflated views take this
            // style's attributes.
            setTheme(styleId);
        }

        // The stored night_mode choice wins; the remote night_mode_default only applies when that
        // key has never been written.
        boolean nightMode = ((SharedPreferences) sharedPreferences.getValue()).getBoolean("night_mode", AppConfig.getRemoteConfig().getBoolean("night_mode_default"));
        Log.d("@@@@", nightMode + " nightMode ");
        if (nightMode) {
            // The default night mode is app-wide rather than per activity, so it also governs
            // activities opened later.
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_YES);
        } else {
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO);
        }

        // Reads the dynamic colour overlay's resolved values; attrsToReadList and attrsToRead list
        // the same 24 attributes in the same order, so the name at index i belongs to the colour
        // read at i.
        if (DynamicColors.isDynamicColorAvailable()) {
            if (!DynamicColors.isDynamicColorAvailable()) {
                dynamicColorContext = MainActivity.this;
            } else {
                dynamicColorContext = new ContextThemeWrapper(MainActivity.this, R.style.ThemeOverlay_Material3_DynamicColors_DayNight);
            }
            List attrsToReadList = CollectionsKt.listOf(new String[]{"colorPrimary", "colorOnPrimary", "colorPrimaryContainer", "colorOnPrimaryContainer", "colorPrimaryInverse", "colorSecondary", "colorOnSecondary", "colorSecondaryContainer", "colorOnSecondaryContainer", "colorTertiary", "colorOnTertiary", "colorTertiaryContainer", "colorOnTertiaryContainer", "colorOnError", "colorErrorContainer", "colorOnErrorContainer", "colorOutline", "colorOnBackground", "colorSurface", "colorOnSurface", "colorSurfaceVariant", "colorOnSurfaceVariant", "colorSurfaceInverse", "colorOnSurfaceInverse"});
            int[] attrsToRead = {R.attr.colorPrimary, R.attr.colorOnPrimary, R.attr.colorPrimaryContainer, R.attr.colorOnPrimaryContainer, R.attr.colorPrimaryInverse, R.attr.colorSecondary, R.attr.colorOnSecondary, R.attr.colorSecondaryContainer, R.attr.colorOnSecondaryContainer, R.attr.colorTertiary, R.attr.colorOnTertiary, R.attr.colorTertiaryContainer, R.attr.colorOnTertiaryContainer, R.attr.colorOnError, R.attr.colorErrorContainer, R.attr.colorOnErrorContainer, R.attr.colorOutline, R.attr.colorOnBackground, R.attr.colorSurface, R.attr.colorOnSurface, R.attr.colorSurfaceVariant, R.attr.colorOnSurfaceVariant, R.attr.colorSurfaceInverse, R.attr.colorOnSurfaceInverse};
            TypedArray typedArray = dynamicColorContext.obtainStyledAttributes(attrsToRead);
            ArrayList colors = new ArrayList<>();
            int indexCount = typedArray.getIndexCount();
            for (int index = 0; index < indexCount; index++) {
                // Masking with 16777215 (0xFFFFFF) drops the alpha byte and %06x pads to six hex
                // digits, so an opaque 0xFF0000FF becomes #0000ff; an attribute without a value
                // reads as defaultFlag, giving #000000.
                String format = String.format("#%06x", Arrays.copyOf(new Object[]{Integer.valueOf(typedArray.getColor(index, defaultFlag) & 16777215)}, 1));
                colors.add(format);
            }
            // Resolved dynamic colors as theme <item> entries
            String themeItems = "";
            int size = colors.size();
            for (int index = 0; index < size; index++) {
                // Each pass appends one theme item element naming the attribute, with the hex
                // colour as its text, for example colorPrimary with #0000ff.
                themeItems = themeItems + " \n <item name=\"" + (String) attrsToReadList.get(index) + "\">" + (String) colors.get(index) + "</item> ";
            }
            typedArray.recycle();
        }

        // getToken(true) forces a fresh installation token; its completion goes to
        // LogListener.installInstance.
        FirebaseInstallations.getInstance().getToken(true).addOnCompleteListener(LogListener.installInstance);
        Bundle eventParams = new Bundle();
        eventParams.putString("location", "collection_massage_name");
        ((MassageApp) MassageApp.Companion.getInstance()).getFirebaseAnalytics().logEvent("first_start", eventParams);
        // Scoped to this activity, so the same AdViewModel is returned across configuration
        // changes.
        AdViewModel adViewModel = new ViewModelProvider(this).get(AdViewModel.class);
        // Inflated with no parent, so the root gets its layout params from setContentView below.
        View view = getLayoutInflater().inflate(R.layout.activity_main, null, false);
        // missingId tracks the id being looked up, so the exception below names the first required view
        // that is missing.
        int missingId = R.id.bottomAppBar;
        BottomAppBar bottomAppBar = (BottomAppBar) ViewBindings.findChildViewById(view, R.id.bottomAppBar);
        if (bottomAppBar != null) {
            missingId = R.id.bottomNavigationView;
            BottomNavigationView bottomNavigationView = (BottomNavigationView) ViewBindings.findChildViewById(view, R.id.bottomNavigationView);
            if (bottomNavigationView != null) {
                missingId = R.id.container;
                FrameLayout frameLayout = (FrameLayout) ViewBindings.findChildViewById(view, R.id.container);
                if (frameLayout != null) {
                    // The layout root must be a CoordinatorLayout; any other root fails this cast.
                    CoordinatorLayout coordinatorLayout = (CoordinatorLayout) view;
                    missingId = R.id.fab;
                    FloatingActionButton floatingActionButton = (FloatingActionButton) ViewBindings.findChildViewById(view, R.id.fab);
                    if (floatingActionButton != null) {
                        // Built only when all four child views exist; each earlier null drops to
                        // one of the two throws, with missingId naming that view.
                        binding = new ActivityMainBinding(coordinatorLayout, bottomAppBar, bottomNavigationView, frameLayout, floatingActionButton);
                        setContentView(getBinding().rootView);
                        CoordinatorLayout rootView = getBinding().rootView;
                        // Walks the whole tree at this point, so every TextView already in the
                        // layout gets AppConfig's font; views the fragment adds later are not
                        // reached by this call.
                        applyTypeface(this, rootView, AppConfig.getFontResId());
                        FragmentManager supportFragmentManager = getSupportFragmentManager();
                        FragmentTransaction transaction = supportFragmentManager.beginTransaction();
                        // replace drops whatever fragment the container holds, including one
                        // restored from saved state, and commit applies the change asynchronously.
                        transaction.replace(R.id.container, new VideoPickerFragment());
                        transaction.commit();
                        // Selected before the listener is attached, so this initial selection does
                        // not reach BottomNavigationListener.
                        getBinding().bottomNavigationView.setSelectedItemId(R.id.bottom_video_create);
                        getBinding().bottomNavigationView.setOnItemSelectedListener(new BottomNavigationListener(this));
                        // A null icon removes the bottom app bar's navigation button.
                        getBinding().bottomAppBar.setNavigationIcon(null);
                        getBinding().fab.setOnClickListener(new FabClickListener(MainActivity.this));
                        return;

                    }
                    // Reached only when the floating button is missing, so missingId is fab here.
                    String missingFabMessage = "Missing required view with ID: ".concat(view.getResources().getResourceName(missingId));
                    throw new NullPointerException(missingFabMessage);
                }
            }
        }
        // Reached when bottomAppBar, bottomNavigationView or container is missing; getResourceName
        // turns the id into its full resource name for the message.
        String missingViewMessage = "Missing required view with ID: ".concat(view.getResources().getResourceName(missingId));
        throw new NullPointerException(missingViewMessage);
    }

    /**
     * Depth-first over the tree: a ViewGroup passes the call to each child and returns, a TextView
     * (Buttons and EditTexts included, since they extend it) gets the font, and other views are
     * left alone. Each recursive call has its own try, so an exception at one view, such as an
     * unknown font id, skips only that view while its siblings still get the font.
     * ResourcesCompat.getFont is called once per TextView.
     */
    public final void applyTypeface(Context context, View view, int fontId) {
        try {
            if (view instanceof ViewGroup) {
                int size = ((ViewGroup) view).getChildCount();
                for (int index = defaultFlag; index < size; index++) {
                    applyTypeface(context, ((ViewGroup) view).getChildAt(index), fontId);
                }
                return;
            } else if (view instanceof TextView) {
                ((TextView) view).setTypeface(ResourcesCompat.getFont(context, fontId));
            }
        } catch (Exception e) {
        }
    }
}
