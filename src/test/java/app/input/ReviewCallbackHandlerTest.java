/*
 * Exercises ReviewCallbackHandler in two roles under Robolectric. Built on a View, it acts as a
 * keyboard's commit-content callback. Built on an AppRatingBuilder, it acts as the completion
 * listener of Play's review request. The first test checks that committed content reaches the
 * view's receive-content listener. The second checks that a failed review request reports false to
 * the builder's googleInAppReviewCompleteListener.
 */
package app.input;

import static org.junit.Assert.*;
import static testing.AppTestSupport.idle;

import android.content.ClipDescription;
import android.content.Context;
import android.net.Uri;
import android.view.View;

import androidx.core.view.ContentInfoCompat;
import androidx.core.view.ViewCompat;
import androidx.core.view.inputmethod.InputConnectionCompat;
import androidx.core.view.inputmethod.InputContentInfoCompat;

import com.google.android.play.core.review.ReviewManagerFactory;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import rating.AppRatingBuilder;

@RunWith(RobolectricTestRunner.class)
public class ReviewCallbackHandlerTest {
    final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void committedContentGoesToTheView() {
        View view = new View(context);
        List<ContentInfoCompat> received = new ArrayList<>();
        ViewCompat.setOnReceiveContentListener(view, new String[]{"image/*"}, (v, payload) -> {
            received.add(payload);
            return null;
        });
        Uri uri = Uri.parse("content://images/1");
        InputContentInfoCompat content = new InputContentInfoCompat(uri,
                new ClipDescription("sticker", new String[]{"image/png"}), null);

        int grantRead = InputConnectionCompat.INPUT_CONTENT_GRANT_READ_URI_PERMISSION;
        // The read-URI grant flag is passed as a keyboard would pass it; true means the handler
        // accepted the content.
        assertTrue(new ReviewCallbackHandler(view).onCommitContent(content, grantRead, null));
        assertEquals(1, received.size());
        assertEquals(uri, received.get(0).getClip().getItemAt(0).getUri());
        // The payload must be marked as coming from an input method and must carry the original
        // InputContentInfo in its extras under the androidx key.
        assertEquals(ContentInfoCompat.SOURCE_INPUT_METHOD, received.get(0).getSource());
        assertEquals(content.unwrap(), received.get(0).getExtras().getParcelable("androidx.core.view.extra.INPUT_CONTENT_INFO"));
    }

    @Test
    public void failedReviewRequestTellsTheCompleteListenerFalse() {
        AppRatingBuilder builder = new AppRatingBuilder(null);
        List<Object> results = new ArrayList<>();
        // The listener returns Unit.INSTANCE because it is a Kotlin function type called from
        // Java.
        builder.dialogOptions.googleInAppReviewCompleteListener = result -> {
            results.add(result);
            return Unit.INSTANCE;
        };
        // Offline, Play's request fails at once.
        ReviewManagerFactory.create(context).requestReviewFlow().addOnCompleteListener(new ReviewCallbackHandler(builder));
        // The task's completion callback runs on the main looper, so idle() lets it run before the
        // check.
        idle();
        assertEquals(List.of(false), results);
    }
}
