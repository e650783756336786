/*
 * Runs SplashActivity under Robolectric with no server data files, so the remote config fetch and
 * the catalogue read both fail. Each test restarts the app, clears AppConfig's Firebase instance
 * and waits until AppConfig.configState leaves Loading. The tests then check that the splash still
 * hands over to MainActivity, also after being recreated, that a lost network shows the
 * no-internet view, and that the defaults XML parser drops half-filled entries.
 */
package sexy.video.sexymassage.view.splash;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.ContextWrapper;
import android.content.res.Resources;
import android.content.res.XmlResourceParser;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.View;

import java.io.StringReader;
import java.lang.reflect.Constructor;
import java.lang.reflect.Proxy;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserFactory;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import config.AppConfig;
import config.ConfigState;
import sexy.video.MassageApp;
import sexy.video.sexymassage.view.MainActivity;
import sexy.video.sexymassage.R;
import testing.AppTestSupport;

@RunWith(RobolectricTestRunner.class)
public class SplashTest {
    static {
        // Clears both data properties when the class loads, before any test starts the app.
        AppTestSupport.useServerData(false);
    }

    @Before
    public void start() {
        AppTestSupport.restartApp();
        AppConfig.firebaseInstance = null; // drop the parser test's instance
    }

    /**
     * setup takes the splash through create, start and resume; the wait gives up after about 10
     * seconds and returns even while still Loading, so the caller's asserts report the failure.
     */
    private static SplashActivity runUntilConfigEnds() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        AppTestSupport.idleUntil(() -> AppConfig.configState.getValue() != ConfigState.Loading.INSTANCE);
        return splash;
    }

    /**
     * Network up but no server data: the config ends Failed, the catalogue read fails, and the
     * splash still hands over to the main screen, which shows what the database holds.
     */
    @Test
    public void noServerDataRunsOnDefaultsAndGoesOn() {
        SplashActivity splash = runUntilConfigEnds();
        assertSame(ConfigState.Failed.INSTANCE, AppConfig.configState.getValue());
        // The config failed, yet the key still reads its in-app default.
        assertEquals("videos", AppConfig.getRemoteConfig().getString("collection_massage_name"));

        AppTestSupport.idleUntil(splash::isFinishing);
        // get(0) throws if the tag logged nothing; its first message must report the failed read.
        assertTrue(ShadowLog.getLogsForTag("[VideosMassageFirebaseImpl]").get(0).msg.startsWith("get failed"));
        assertEquals(MainActivity.class.getName(),
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName());
    }

    /** A splash made again in the same process, here by a rotation, shows its layout and goes on. */
    @Test
    public void recreatedSplashShowsItsLayoutAndHandsOver() {
        // recreate destroys the set-up splash and builds a new one in the same process, as a
        // configuration change does.
        SplashActivity again = Robolectric.buildActivity(SplashActivity.class).setup().recreate().get();
        assertEquals(View.VISIBLE, again.findViewById(R.id.progressBar).getVisibility());
        AppTestSupport.idleUntil(again::isFinishing);
        assertEquals(MainActivity.class.getName(),
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void noNetworkShowsNoInternetAndHidesProgress() {
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // Makes the active network a disconnected Wi-Fi network before the splash starts.
        shadowOf(cm).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.DISCONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.DISCONNECTED));
        SplashActivity splash = runUntilConfigEnds();
        // If the view never shows, the wait ends without failing and the next assert fails
        // instead.
        AppTestSupport.idleUntil(() -> splash.findViewById(R.id.noInternet).getVisibility() == View.VISIBLE);

        assertEquals(View.VISIBLE, splash.findViewById(R.id.noInternet).getVisibility());
        assertEquals(View.GONE, splash.findViewById(R.id.progressBar).getVisibility());
    }

    /**
     * The parser reads R.xml.remote_config_defaults through the stand-in's context, so a fresh
     * stand-in (its constructor is package-private) gets a context whose resources serve this XML.
     */
    @Test
    public void defaultsParserSkipsHalfEntriesAndKeepsTheLaterValue() throws Exception {
        // Expected reading: a and b have no value, and the entries with 1 and 2 have no key, so
        // all four are dropped; a and b read as empty, and 2 never pairs with b. Key c appears
        // twice, and the later 4 wins over 3.
        String xml = "<defaultsMap><entry><key>collection_massage_name</key><value>videos</value></entry>"
                + "<entry><key>a</key></entry><entry><value>1</value></entry>"
                + "<entry><value>2</value></entry><entry><key>b</key></entry>"
                + "<entry><key>c</key><value>3</value></entry><entry><key>c</key><value>4</value></entry></defaultsMap>";
        Context app = RuntimeEnvironment.getApplication();
        Resources real = app.getResources();
        // The override ignores the resource id and serves this XML for any getXml call on these
        // resources.
        Resources withXml = new Resources(real.getAssets(), real.getDisplayMetrics(), real.getConfiguration()) {
            @Override
            public XmlResourceParser getXml(int id) {
                try {
                    XmlPullParser parser = XmlPullParserFactory.newInstance().newPullParser();
                    parser.setInput(new StringReader(xml));
                    // Each XmlResourceParser call is forwarded to the pull parser by reflection,
                    // so only methods the pull parser has can work; an AttributeSet method would
                    // fail inside invoke.
                    return (XmlResourceParser) Proxy.newProxyInstance(getClass().getClassLoader(),
                            new Class<?>[] {XmlResourceParser.class}, (p, m, args) -> m.invoke(parser, args));
                } catch (Exception e) {
                    throw new AssertionError(e);
                }
            }
        };
        // The constructor is not public, so reflection opens it.
        Constructor<FirebaseRemoteConfig> ctor = FirebaseRemoteConfig.class.getDeclaredConstructor(Context.class);
        ctor.setAccessible(true);
        // Set before the splash runs, so AppConfig reads its defaults through this wrapper's
        // resources.
        AppConfig.firebaseInstance = ctor.newInstance(new ContextWrapper(app) {
            @Override
            public Resources getResources() {
                return withXml;
            }
        });
        runUntilConfigEnds();

        FirebaseRemoteConfig config = AppConfig.getRemoteConfig();
        assertEquals("", config.getString("a"));
        assertEquals("", config.getString("b"));
        assertEquals("4", config.getString("c"));
    }
}
