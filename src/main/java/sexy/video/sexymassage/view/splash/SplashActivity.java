/*
 * Runs the app's startup once per activity instance. It sets the shared config state to Loading
 * under an observer tied to this activity, then submits a settings object to the remote config's
 * executor. It reads default values from remote_config_defaults.xml into the defaults cache and
 * fetches remote values using the stored minimum fetch interval. Each background step is a Task
 * whose completion listener runs on the app's executor, so onCreate returns without waiting for
 * any of them. It also requests an installation token, logs an analytics event and shows the
 * splash layout after checking that each required view exists.
 */
package sexy.video.sexymassage.view.splash;

import android.content.Context;
import android.content.res.Resources;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.MutableLiveData;
import androidx.viewbinding.ViewBindings;

import c4.j4_2;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.android.material.progressindicator.LinearProgressIndicator;
import com.google.firebase.installations.FirebaseInstallations;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings;
import com.google.firebase.remoteconfig.internal.ConfigContainer;
import com.google.firebase.remoteconfig.internal.ConfigFetchHandler;

import java.io.IOException;
import java.util.Date;
import java.util.HashMap;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import kotlin.Lazy;
import kotlin.LazyKt;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

import callbacks.TaskContinuations;
import config.AppConfig;
import config.ConfigState;
import configdefaults.ConfigListeners;
import configfetch.FetchListeners;
import databinding.FragmentSplashBinding;
import app.rating.LogListener;
import observers.SplashStateObserver;
import sexy.video.MassageApp;
import sexy.video.sexymassage.R;

public final class SplashActivity extends AppCompatActivity {
    /**
     * One per activity, so a splash made again in the same process (a rotation, or a relaunch
     * after leaving the main screen) runs the startup and shows its layout too.
     */
    public boolean firstLaunch = true;
    public FragmentSplashBinding binding;
    public final Lazy sharedPreferences;

    public SplashActivity() {
        sharedPreferences = LazyKt.lazy(new SharedPreferencesProvider(this));
    }

    public static final class SharedPreferencesProvider extends Lambda implements Function0 {
        final SplashActivity activity;

        public SharedPreferencesProvider(SplashActivity splashActivity) {
            super(0);
            this.activity = splashActivity;
        }

        @Override
        public final Object invoke() {
            // Context.MODE_PRIVATE is 0, the same as MainActivity's defaultFlag, so both
            // activities open the same private preference file.
            return this.activity.getSharedPreferences("PREFERENCE_NAME", Context.MODE_PRIVATE);
        }
    }

    /**
     * Throws an uninitialized-property exception until onCreate has set the binding.
     */
    public final FragmentSplashBinding getBinding() {
        FragmentSplashBinding fragmentSplashBinding = this.binding;
        if (fragmentSplashBinding != null) {
            return fragmentSplashBinding;
        }
        Intrinsics.throwUninitializedPropertyAccessException("binding");
        throw null;
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // When false, onCreate does only the super call: no startup work and no layout.
        if (firstLaunch) {
            MutableLiveData configState = AppConfig.configState;
            // Observed before the value changes; LiveData delivers only once its owner is started,
            // so Loading reaches SplashStateObserver after onCreate returns, and the observer is
            // removed when this activity is destroyed.
            configState.observe(this, new SplashStateObserver(this));
            configState.setValue(ConfigState.Loading.INSTANCE);
            // Assigned only while null, so a value set earlier in the process is kept.
            if (AppConfig.firebaseInstance == null) {
                AppConfig.firebaseInstance = j4_2.j();
            }
            // Apply the remote config settings
            FirebaseRemoteConfigSettings.Builder settingsBuilder = new FirebaseRemoteConfigSettings.Builder();
            settingsBuilder.a = 1L;
            FirebaseRemoteConfigSettings settings = new FirebaseRemoteConfigSettings(settingsBuilder);
            FirebaseRemoteConfig remoteConfig = AppConfig.getRemoteConfig();
            // Tasks.call runs this step on the remote config's executor; the returned Task is not
            // kept, so the defaults and fetch steps below do not wait for it.
            Tasks.call(remoteConfig.executor, new j7.a_2(remoteConfig, settings));

            // Read the defaults from remote_config_defaults.xml
            FirebaseRemoteConfig defaultsConfig = AppConfig.getRemoteConfig();
            Context context = defaultsConfig.context;
            // Filled with the key and value text of each entry element; stays empty if resources
            // are missing, and keeps the entries read before a parse error.
            HashMap defaults = new HashMap<>();
            try {
                Resources resources = context.getResources();
                if (resources == null) {
                    Log.e("FirebaseRemoteConfig",
                            "Could not find the resources of the current context while trying to set defaults from an XML.");
                } else {
                    XmlPullParser xml = resources.getXml(R.xml.remote_config_defaults);
                    int eventType = xml.getEventType();
                    String tagName = null;
                    String key = null;
                    String value = null;
                    // tagName holds the open tag while its text is read. For an entry with key k
                    // and value v the parser sees START key, TEXT k, END key, START value, TEXT v,
                    // END value, then END entry, which stores k to v. Every END tag clears
                    // tagName, so text after a closing tag is not credited to the tag before it.
                    for (; eventType != XmlPullParser.END_DOCUMENT; eventType = xml.next()) {
                        if (eventType == XmlPullParser.START_TAG) {
                            tagName = xml.getName();
                        } else if (eventType == XmlPullParser.END_TAG) {
                            if (xml.getName().equals("entry")) {
                                if (key != null && value != null) {
                                    // A repeated key replaces the earlier value, since this is a
                                    // HashMap put.
                                    defaults.put(key, value);
                                } else {
                                    // An entry lacking key or value text is skipped with a
                                    // warning.
                                    Log.w("FirebaseRemoteConfig",
                                            "An entry in the defaults XML has an invalid key and/or value tag.");
                                }
                                // Reset after every entry so one entry's key or value cannot pair
                                // with the next entry's.
                                key = null;
                                value = null;
                            }
                            tagName = null;
                        } else if (eventType == XmlPullParser.TEXT && tagName != null) {
                            switch (tagName) {
                                case "key":
                                    key = xml.getText();
                                    break;
                                case "value":
                                    value = xml.getText();
                                    break;
                                default:
                                    // Text directly inside any tag other than key or value is
                                    // logged and ignored.
                                    Log.w("FirebaseRemoteConfig",
                                            "Encountered an unexpected tag while parsing the defaults XML.");
                                    break;
                            }
                        }
                    }
                }
            } catch (XmlPullParserException | IOException e) {
                Log.e("FirebaseRemoteConfig", "Encountered an error while parsing the defaults XML file.", e);
            }

            // Store the defaults
            Task defaultsTask;
            try {
                Date fetchTime = ConfigContainer.DEFAULTS_FETCH_TIME;
                JSONArray abtExperiments = new JSONArray();
                JSONObject personalizationMetadata = new JSONObject();
                // Every value is the string text from the XML, so the stored configs hold strings.
                JSONObject configs = new JSONObject(defaults);
                ConfigContainer container = new ConfigContainer(configs, fetchTime, abtExperiments, personalizationMetadata);
                // The put and its continuation form one Task; defaultsListener runs when it
                // finishes, on success or failure.
                defaultsTask = defaultsConfig.defaultConfigsCache.put(container).onSuccessTask(TaskContinuations.fetchContinuation);
            } catch (JSONException e) {
                Log.e("FirebaseRemoteConfig", "The provided defaults map could not be processed.", e);
                // An already successful Task with a null result, so defaultsListener still runs
                // when the map cannot be turned into JSON.
                defaultsTask = Tasks.forResult(null);
            }
            MassageApp.Companion companion = MassageApp.Companion;
            // The listener runs on the app's executor, not on the thread that completes the Task.
            defaultsTask.addOnCompleteListener(((MassageApp) companion.getInstance()).getAppExecutors().executor, ConfigListeners.defaultsListener);

            if (AppConfig.firebaseInstance == null) {
                AppConfig.firebaseInstance = j4_2.j();
            }
            FirebaseRemoteConfigSettings.Builder fetchSettingsBuilder = new FirebaseRemoteConfigSettings.Builder();
            fetchSettingsBuilder.a = 1L;
            FirebaseRemoteConfigSettings fetchSettings = new FirebaseRemoteConfigSettings(fetchSettingsBuilder);
            FirebaseRemoteConfig settingsConfig = AppConfig.getRemoteConfig();
            Tasks.call(settingsConfig.executor, new j7.a_2(settingsConfig, fetchSettings));

            // Fetch and activate the remote config
            FirebaseRemoteConfig fetchConfig = AppConfig.getRemoteConfig();
            ConfigFetchHandler fetchHandler = fetchConfig.fetchHandler;
            // The interval comes from the stored fetch metadata, falling back to the library's
            // default when none is stored.
            long seconds = fetchHandler.frcMetadata.frcMetadata.getLong("minimum_fetch_interval_in_seconds", ConfigFetchHandler.DEFAULT_MINIMUM_FETCH_INTERVAL_IN_SECONDS);
            // Each onSuccessTask step runs only if the step before it succeeded; a failure
            // anywhere skips the rest and reaches fetchAndActivateListener as a failed Task, on
            // the app's executor.
            fetchHandler.fetchedConfigsCache.get().continueWithTask(fetchHandler.executor, new k7.f(fetchHandler, seconds))
                    .onSuccessTask(TaskContinuations.fetchContinuation)
                    .onSuccessTask(fetchConfig.executor, new j7.c_2(fetchConfig))
                    .addOnCompleteListener(((MassageApp) companion.getInstance()).getAppExecutors().executor, FetchListeners.fetchAndActivateListener);
            // Forces a fresh installation token, as MainActivity does, handing the result to the
            // same listener.
            FirebaseInstallations.getInstance().getToken(true).addOnCompleteListener(LogListener.installInstance);
            Bundle eventParams = new Bundle();
            // location is null here, unlike MainActivity's first_start event.
            eventParams.putString("location", null);
            ((MassageApp) companion.getInstance()).getFirebaseAnalytics().logEvent("first_start", eventParams);
            View view = getLayoutInflater().inflate(R.layout.fragment_splash, null, false);
            // missingId tracks the id being looked up, so the exception names the missing view.
            int missingId = R.id.noInternet;
            ConstraintLayout constraintLayout = (ConstraintLayout) ViewBindings.findChildViewById(view, R.id.noInternet);
            if (constraintLayout != null) {
                missingId = R.id.no_internet_iv;
                AppCompatImageView appCompatImageView = (AppCompatImageView) ViewBindings.findChildViewById(view, R.id.no_internet_iv);
                if (appCompatImageView != null) {
                    missingId = R.id.progressBar;
                    LinearProgressIndicator linearProgressIndicator = (LinearProgressIndicator) ViewBindings.findChildViewById(view, R.id.progressBar);
                    if (linearProgressIndicator != null) {
                        // The layout root must be a FrameLayout; any other root fails this cast.
                        FrameLayout frameLayout = (FrameLayout) view;
                        binding = new FragmentSplashBinding(frameLayout, constraintLayout, appCompatImageView, linearProgressIndicator);
                        setContentView(getBinding().rootView);
                        // Cleared only after the layout is set, so if a required view is missing
                        // the throw below leaves it true.
                        firstLaunch = false;
                        return;
                    }
                }
            }
            // Reached when noInternet, no_internet_iv or progressBar is missing, with missingId
            // naming the first one not found.
            String message = "Missing required view with ID: ".concat(view.getResources().getResourceName(missingId));
            throw new NullPointerException(message);

        }
    }
}
