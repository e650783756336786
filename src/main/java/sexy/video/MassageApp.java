/*
 * Application entry point that wires up shared services when the process starts. onCreate
 * publishes the instance for the static Companion accessors, initializes Firebase, creates the
 * executors, builds the Room database singleton and caches a FirebaseAnalytics instance. It then
 * starts the mobile ads SDK at most once across callers. The getters depend on that order:
 * getAppExecutors and getFirebaseAnalytics throw if they are read before onCreate has assigned
 * their fields, and getDatabase and getReviewMapper go through getAppExecutors.
 */
package sexy.video;

import adsclient.BackgroundInitRunnable;
import adsclient.ClientConfig;
import adsclient.InitCallback;
import adsclient.MobileAdsManager;
import adsclient.OffloadInitRunnable;

import adsinternal.AdExecutors;
import adsinternal.AdFlags;
import adsinternal.AdLog;
import adsinternal.AdapterCreator;
import adsinternal.InitFlags;

import analytics.AnalyticsProvider;

import android.app.Application;
import android.content.Context;
import android.os.Bundle;
import android.os.RemoteException;

import app.rating.ReviewMapper;

import com.google.android.material.color.DynamicColors;
import com.google.firebase.FirebaseApp;
import com.google.firebase.analytics.FirebaseAnalytics;

import core.AdsInitListener;
import core.AppExecutors;

import java.util.Objects;

import kotlin.jvm.internal.Intrinsics;

import sexy.video.sexymassage.domain.db.AppDatabase;

public final class MassageApp extends Application {
    public static final Companion Companion = new Companion();
    public FirebaseAnalytics firebaseAnalytics;
    public AppExecutors appExecutors;

    /**
     * Set at the start of onCreate and null until then.
     */
    public static MassageApp instance;

    public static final class Companion {
        /**
         * Returns null if called before onCreate.
         */
        public final Application getInstance() {
            return instance;
        }

        /**
         * Fails the checkNotNull with an exception when called before onCreate; otherwise returns
         * the application context.
         */
        public final Context getContext() {
            Context context = instance;
            Intrinsics.checkNotNull(context);
            Context applicationContext = context.getApplicationContext();
            Intrinsics.checkNotNullExpressionValue(applicationContext, "appInstance!!.applicationContext");
            return applicationContext;
        }
    }

    /**
     * AppDatabase.getInstance builds the database only on its first call, so the executors passed
     * here matter only then; later calls return the cached singleton.
     */
    public final AppDatabase getDatabase() {
        AppDatabase database = AppDatabase.getInstance(this, getAppExecutors());
        Intrinsics.checkNotNullExpressionValue(database, "getInstance(this, mAppExecutors)");
        return database;
    }

    public final FirebaseAnalytics getFirebaseAnalytics() {
        FirebaseAnalytics analytics = this.firebaseAnalytics;
        if (analytics != null) {
            return analytics;
        }
        Intrinsics.throwUninitializedPropertyAccessException("firebaseAnalytics");
        throw null;
    }

    public final AppExecutors getAppExecutors() {
        AppExecutors executors = this.appExecutors;
        if (executors != null) {
            return executors;
        }
        Intrinsics.throwUninitializedPropertyAccessException("mAppExecutors");
        throw null;
    }

    /**
     * Double-checked locking on the ReviewMapper class creates one shared mapper around this
     * database. getDatabase runs first on every call, so this throws if onCreate has not yet set
     * the executors.
     */
    public final ReviewMapper getReviewMapper() {
        AppDatabase database = getDatabase();
        if (ReviewMapper.instance == null) {
            synchronized (ReviewMapper.class) {
                if (ReviewMapper.instance == null) {
                    ReviewMapper.instance = new ReviewMapper(database);
                }
            }
        }
        ReviewMapper mapper = ReviewMapper.instance;
        Intrinsics.checkNotNull(mapper);
        return mapper;
    }

    @Override
    public final void onCreate() {
        super.onCreate();
        // Assigned first so the Companion accessors already work for everything initialized below.
        instance = this;
        // Reads google_app_id and the other Firebase ids from the string resources.
        FirebaseApp.initializeApp(this);
        // Must come before getDatabase, which reads appExecutors through getAppExecutors and would
        // throw while it is unset.
        this.appExecutors = new AppExecutors();
        // Called only to create the database singleton early; the returned value is discarded.
        getDatabase();
        // FirebaseApp.getInstance inside this block relies on initializeApp above having already
        // run.
        if (AnalyticsProvider.instance == null) {
            synchronized (AnalyticsProvider.lock) {
                if (AnalyticsProvider.instance == null) {
                    FirebaseApp coreApp = FirebaseApp.getInstance();
                    AnalyticsProvider.instance = FirebaseAnalytics.getInstance(coreApp.getApplicationContext());
                }
            }
        }
        FirebaseAnalytics analytics = AnalyticsProvider.instance;
        Intrinsics.checkNotNull(analytics);
        this.firebaseAnalytics = analytics;
        AdsInitListener initListener = AdsInitListener.INSTANCE;
        MobileAdsManager adsManager = MobileAdsManager.getInstance();
        // Under the manager's lock there are three states. If initialization is already running,
        // the listener is only queued. If it has already finished, the listener is called at once
        // with the current status. Otherwise this call starts initialization and queues the
        // listener.
        synchronized (adsManager.lock) {
            if (adsManager.initializing) {
                MobileAdsManager.getInstance().listeners.add(initListener);
            } else if (adsManager.initialized) {
                initListener.onInitializationComplete(adsManager.getInitializationStatus());
            } else {
                adsManager.initializing = true;
                MobileAdsManager.getInstance().listeners.add(initListener);
                try {
                    // Keeps the RemoteException handler valid for the calls below
                    if (false) {
                        throw (RemoteException) null;
                    }
                    adsManager.createManager(this);
                    adsManager.manager.setInitCallback(new InitCallback(adsManager));
                    adsManager.manager.setAdapterCreator(new AdapterCreator());
                    Objects.requireNonNull(adsManager.config);
                    Objects.requireNonNull(adsManager.config);
                } catch (RemoteException e) {
                    AdLog.error("MobileAdsSettingManager initialization failed", e);
                }
                // AdFlags.init runs before the flag store is read in the dispatch below.
                AdFlags.init(this);
                // Background is chosen when BACKGROUND_INIT and THREADED_INIT both hold. Offload
                // is chosen only when OFFLOAD_INIT and THREADED_INIT both hold and background was
                // not chosen. Otherwise the calling thread is used. Example: BACKGROUND_INIT
                // false, OFFLOAD_INIT true and THREADED_INIT true selects offload, while
                // THREADED_INIT false always selects the calling thread.
                if ((Boolean) InitFlags.BACKGROUND_INIT.get() && (Boolean) ClientConfig.INSTANCE.flagStore.get(AdFlags.THREADED_INIT)) {
                    AdLog.debug("Initializing on bg thread");
                    AdExecutors.BACKGROUND.execute(new BackgroundInitRunnable(adsManager, this));
                } else if (!(Boolean) InitFlags.OFFLOAD_INIT.get() || !(Boolean) ClientConfig.INSTANCE.flagStore.get(AdFlags.THREADED_INIT)) {
                    AdLog.debug("Initializing on calling thread");
                    adsManager.initializeOnCallingThread(this, initListener);
                } else {
                    AdExecutors.OFFLOAD.execute(new OffloadInitRunnable(adsManager, this));
                }
            }
        }
        // Logged on every onCreate where dynamic color is available, with a bundle whose location
        // is null.
        if (DynamicColors.isDynamicColorAvailable()) {
            Bundle bundle = new Bundle();
            bundle.putString("location", null);
            getFirebaseAnalytics().logEvent("first_start_dynamic_color", bundle);
        }
    }
}
