/*
 * Launches the splash activity and polls the main looper until it starts another activity. It then
 * builds that activity from the same intent and lets it settle. Whichever activity ends on screen
 * is walked from its decor view: texts are printed in tree order, each list row is printed on one
 * line, and the selected bottom tab is printed when one exists. Finally, the decor view is drawn
 * into a bitmap and saved as a PNG.
 */
package launch;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomnavigation.BottomNavigationView;

import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowNetworkInfo;

import sexy.video.sexymassage.R;
import sexy.video.sexymassage.view.MainActivity;
import sexy.video.sexymassage.view.splash.SplashActivity;

/**
 * Starts the app as Android does, with Robolectric as the host: the application from the manifest,
 * then the launcher activity, and the main screen once the launcher hands over. Prints what the
 * screen shows and writes target/app-start.png. Not a test: the README's start command runs it.
 * Settings: firestore.data and remoteconfig.data name the stand-ins' server data; offline=true
 * starts without a network.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h780dp")
public class AppStart {
    @Test
    public void start() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        // Boolean.getBoolean reads the system property; only "true", in any case, switches offline
        // on.
        if (Boolean.getBoolean("offline")) {
            ConnectivityManager connectivity = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
            // The active network is reported as disconnected Wi-Fi, so code that checks
            // connectivity finds none.
            shadowOf(connectivity).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(
                    NetworkInfo.DetailedState.DISCONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.DISCONNECTED));
        }
        Activity shown = Robolectric.buildActivity(SplashActivity.class).setup().get();
        Intent next = null;
        // Each round runs the main looper, then sleeps 10 ms so background threads can post back.
        // The loop stops at the first started intent or after 500 rounds.
        for (int i = 0; i < 500 && next == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
            next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        }
        // If nothing was started, the splash itself is printed and captured.
        if (next != null) {
            // Built from the splash's own intent, so the main screen receives whatever extras it
            // was sent.
            shown = Robolectric.buildActivity(MainActivity.class, next).setup().get();
            // A fixed 100 rounds of idle and 10 ms sleeps give the main screen time to load and
            // draw, since there is no condition to wait on.
            for (int i = 0; i < 100; i++) {
                shadowOf(Looper.getMainLooper()).idle();
                Thread.sleep(10);
            }
        }
        System.out.println("== " + shown.getClass().getSimpleName());
        View root = shown.getWindow().getDecorView();
        print(root);
        BottomNavigationView tabs = root.findViewById(R.id.bottomNavigationView);
        // findViewById gives null when the shown layout has no bottom navigation, and the tab line
        // is then skipped.
        if (tabs != null) {
            System.out.println("selected tab: " + tabs.getMenu().findItem(tabs.getSelectedItemId()).getTitle());
        }
        // The root must be laid out, because createBitmap throws IllegalArgumentException for a
        // width or height of 0. The class's NATIVE graphics mode makes draw render real pixels.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        // FileOutputStream does not create the target directory, so it must already exist;
        // try-with-resources closes the stream.
        try (FileOutputStream out = new FileOutputStream("target/app-start.png")) {
            // PNG is lossless, so the quality argument of 100 has no effect.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("screenshot: target/app-start.png");
    }

    /** Visible texts in screen order; each list row on one line. */
    private static void print(View view) {
        // An invisible or gone view is skipped together with its whole subtree.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        // A direct child of a RecyclerView is one row, so all its texts are gathered onto one line
        // rather than one line each.
        if (view.getParent() instanceof RecyclerView) {
            StringBuilder row = new StringBuilder("row:");
            collect(view, row);
            System.out.println(row);
        } else if (view instanceof TextView) {
            CharSequence text = ((TextView) view).getText();
            // Empty texts are left out.
            if (text.length() > 0) {
                System.out.println("text: " + text);
            }
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i));
            }
        }
    }

    private static void collect(View view, StringBuilder row) {
        // CheckBox is a TextView subclass, so it is tested first and prints its checked state
        // instead of its label. Unlike print, collect does not skip invisible views.
        if (view instanceof android.widget.CheckBox) {
            row.append(((android.widget.CheckBox) view).isChecked() ? " [x]" : " [ ]");
        } else if (view instanceof TextView) {
            row.append(' ').append(((TextView) view).getText());
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), row);
            }
        }
    }
}
