// Stand-in for Google Mobile Ads' settings manager (an ad service; plain stand-in, no network): the
// state MassageApp's inlined initialisation block reads and drives.
package adsclient;

import adsinternal.AdapterCreator;

import android.content.Context;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public final class MobileAdsManager {
    static final MobileAdsManager instance = new MobileAdsManager();

    public final Object lock = new Object();
    public boolean initializing;
    public boolean initialized;
    /** Waiting for initialisation; each is told once and then dropped. */
    public final List<OnInitializationCompleteListener> listeners = new ArrayList<>();
    public InitializationStatus status;
    public Manager manager;
    public ClientConfig config;

    public static MobileAdsManager getInstance() {
        return instance;
    }

    public InitializationStatus getInitializationStatus() {
        synchronized (lock) {
            return status;
        }
    }

    public void createManager(Context context) {
        manager = new Manager(context.getApplicationContext());
        config = ClientConfig.INSTANCE;
    }

    /** The listener is already in listeners; the InitCallback tells it. */
    public void initializeOnCallingThread(Context context, OnInitializationCompleteListener listener) {
        manager.initialize();
    }

    /** Runs initialisation and hands the status to its InitCallback. */
    public static final class Manager {
        public final Context context;
        public InitCallback initCallback;
        public AdapterCreator adapterCreator;

        public Manager(Context context) {
            this.context = context;
        }

        public void setInitCallback(InitCallback initCallback) {
            this.initCallback = initCallback;
        }

        public void setAdapterCreator(AdapterCreator adapterCreator) {
            this.adapterCreator = adapterCreator;
        }

        /** No mediation adapters, so the status map is empty. */
        public void initialize() {
            initCallback.onInitialized(new InitializationStatus(new HashMap<>()));
        }
    }
}
