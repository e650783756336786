/*
 * Drives the rating dialog through MainActivity's back press against server data and checks both
 * when the dialog appears and the counters written to Firestore. Most tests read a counter before
 * acting and compare it afterwards, so counts left by earlier runs do not matter. Document ids
 * join the remote settings in KEY with the trigger name, and for marks also the rating given, e.g.
 * KEY + "4.5_onBackPressed".
 */
package app.rating2;

import static org.junit.Assert.*;
import static testing.AppTestSupport.*;

import android.widget.Button;

import com.google.android.gms.tasks.Task;
import com.google.firebase.firestore.DocumentSnapshot;
import com.google.firebase.firestore.FirebaseFirestore;

import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import ratingdialog.RateDialogFragment;
import ratingstore.RatingPreferences;
import sexy.video.sexymassage.view.MainActivity;

@RunWith(RobolectricTestRunner.class)
public class RatingDialogTest {
    static {
        // Runs once when the class loads, so every test in it starts against the server data.
        useServerData(true);
    }

    /** Remote start_count, rating_threshold, start_days, events_count, rated_count, shown_count. */
    static final String KEY = "3_7_0_5_1_6_";

    static Map<String, Object> doc(String collection, String id) {
        // The get is asynchronous; idle() lets the task finish first, because getResult throws on
        // an unfinished task.
        Task<DocumentSnapshot> read = FirebaseFirestore.getInstance().collection(collection).document(id).get();
        idle();
        return read.getResult().getData();
    }

    static long count(String collection, String id, String field) {
        Map<String, Object> data = doc(collection, id);
        // A missing document counts as 0, so the first run still has a baseline to compare
        // against.
        return data == null ? 0 : ((Number) data.get(field)).longValue();
    }

    /** The main screen with its launch count set (start_count is 3), then a back press, which counts one more. */
    static MainActivity pressBack(int launches) {
        restartApp();
        MainActivity activity = startMain();
        // commit writes synchronously, unlike apply, so the launch count is stored before the back
        // press reads it.
        RatingPreferences.get(activity).edit().putInt(RatingPreferences.LAUNCH_TIMES, launches).commit();
        activity.onBackPressed();
        idle();
        return activity;
    }

    static RateDialogFragment dialog(MainActivity activity) {
        return (RateDialogFragment) activity.getSupportFragmentManager().findFragmentByTag("AwesomeAppRatingDialog");
    }

    @Test
    public void backPressShowsTheDialogOnceEnoughLaunches() {
        long all = count("rate_stat", KEY + "onBackPressed", "all");
        // Two launches plus the one the back press adds reach start_count 3, so the dialog shows
        // instead of the activity closing.
        MainActivity activity = pressBack(2);
        assertNotNull(dialog(activity));
        // The dialog takes the back press, so the activity stays open, and the "all" counter for
        // this trigger goes up by one.
        assertFalse(activity.isFinishing());
        assertEquals(all + 1, count("rate_stat", KEY + "onBackPressed", "all"));
    }

    @Test
    public void backPressGoesThroughBeforeEnoughLaunches() {
        // One launch plus the back press makes 2, below start_count 3, so the press goes through
        // and the activity finishes.
        MainActivity activity = pressBack(1);
        assertNull(dialog(activity));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void confirmedMarkAndLaterRecordTheirStats() {
        String id = KEY + "onBackPressed";
        long confirm = count("rate_stat", id, "ConfirmButtonClickListener");
        long later = count("rate_stat", id, "RateLaterButtonClickListener");
        RateDialogFragment dialog = dialog(pressBack(2));
        // The rating becomes part of the marks document id, here "4.5".
        dialog.ratingBar.setRating(4.5f);
        // The first button confirms the rating; after that the row's first button is Later, as the
        // next lines check.
        dialog.buttonRow.getChildAt(0).performClick();
        Button laterButton = (Button) dialog.buttonRow.getChildAt(0);
        assertEquals("Later", laterButton.getText().toString());
        laterButton.performClick();
        idle();
        assertEquals(confirm + 1, count("rate_stat", id, "ConfirmButtonClickListener"));
        assertEquals(later + 1, count("rate_stat", id, "RateLaterButtonClickListener"));
        // Unlike the other counters this one is compared with 1, not with a baseline, so this
        // field must be absent from the marks document before the test runs.
        assertEquals(1, count("rate_stat_marks", KEY + "4.5_onBackPressed", "ConfirmButtonClickListener"));
    }

    @Test
    public void firstStatCreatesTheDocumentThenRaisesItsCounter() {
        restartApp();
        String id = KEY + "menu";
        // recordRateStat takes the counter name and then the trigger; the trigger completes the
        // document id, KEY + "menu".
        AwesomeRatingHelper.INSTANCE.recordRateStat("DialogCancelListener", "menu");
        idle();
        Map<String, Object> created = doc("rate_stat", id);
        assertEquals(id, created.get("id"));
        // The first record creates the document with its id, "all" at 0 and the named counter at
        // 1; the second adds 1 to that field, giving 2.
        assertEquals(0L, ((Number) created.get("all")).longValue());
        assertEquals(1L, ((Number) created.get("DialogCancelListener")).longValue());
        AwesomeRatingHelper.INSTANCE.recordRateStat("DialogCancelListener", "menu");
        idle();
        assertEquals(2L, count("rate_stat", id, "DialogCancelListener"));
    }
}
