/*
 * Exercises the picker tab end to end on a fresh app start: list order, reloads, checkbox choices,
 * move buttons and dragging, swiping a row away, the floating button and preview taps. Each test
 * opens the picker with open() and acts through real views or synthetic touch events. It then
 * compares two strings, the order and choices stored by the review mapper (saved) and the rows as
 * drawn (shown). Because shown reads the saved rows first, pending saves and the list refresh that
 * follows them are done before rows are read. detail waits for the detail screen and returns its
 * titles.
 */
package app.videopicker;

import static android.view.MotionEvent.ACTION_DOWN;
import static android.view.MotionEvent.ACTION_MOVE;
import static android.view.MotionEvent.ACTION_UP;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.StringJoiner;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import app.videodetail.VideoDetailFragment;
import model.Video;
import sexy.video.MassageApp;
import sexy.video.sexymassage.R;
import sexy.video.sexymassage.view.MainActivity;
import testing.AppTestSupport;

/** The main screen's video tab, with the sample catalogue: Neck basics, Back warm-up, Shoulder relief. */
@RunWith(RobolectricTestRunner.class)
public class VideoPickerTest {
    @BeforeClass
    public static void server() {
        AppTestSupport.useServerData(true);
    }

    /**
     * Starts from a fresh app and waits until the list has drawn all three sample rows, which the
     * tests address as positions 0 to 2.
     */
    static VideoPickerFragment open() {
        AppTestSupport.restartApp();
        MainActivity activity = AppTestSupport.startMain();
        VideoPickerFragment picker = (VideoPickerFragment) activity.getSupportFragmentManager().findFragmentById(R.id.container);
        AppTestSupport.idleUntil(() -> picker.binding.recyclerView.getChildCount() == 3);
        return picker;
    }

    static View row(VideoPickerFragment picker, int position, int id) {
        // findViewByPosition returns null for a row that is not laid out, and the findViewById
        // call would then throw NullPointerException.
        return picker.binding.recyclerView.getLayoutManager().findViewByPosition(position).findViewById(id);
    }

    static void frames(long millis) {
        // Advances the main looper's clock by millis, running the animations and delayed posts
        // that fall due in that time.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /** The stored videos in position order ("*" = chosen), read once the pending saves are done. */
    static String saved() throws Exception {
        MassageApp app = (MassageApp) MassageApp.Companion.getInstance();
        // Copied into an ArrayList so it can be sorted whatever kind of list getVideos returns.
        List<Video> videos = new ArrayList<>(AppTestSupport.onDisk(() -> app.getReviewMapper().getVideos(false)));
        videos.sort(new VideoIndexComparator());
        StringJoiner names = new StringJoiner(", ");
        // Gives, for example, "Neck basics*, Back warm-up, Shoulder relief" when only the first
        // video is chosen.
        videos.forEach(video -> names.add(video.name + (video.selected ? "*" : "")));
        return names.toString();
    }

    /** The rows as shown, once the list came back from the last save: "index title, ...". */
    static String shown(VideoPickerFragment picker) throws Exception {
        // The result is unused; the call is made only to wait for saves, then 50 ms of frames let
        // the list show the reloaded rows.
        saved();
        frames(50);
        StringJoiner rows = new StringJoiner(", ");
        // Reads up to the adapter's count, so a removed row is never asked for.
        for (int i = 0; i < picker.adapter.getItemCount(); i++) {
            rows.add(((TextView) row(picker, i, R.id.indexText)).getText() + " " + ((TextView) row(picker, i, R.id.titleText)).getText());
        }
        return rows.toString();
    }

    /** The title lines of the detail screen on top, once it shows its videos. */
    static String detail(MainActivity activity, int videos) {
        FragmentManager manager = activity.getSupportFragmentManager();
        // Both must hold: the detail fragment is on top, and its videos list has the expected
        // number of children.
        AppTestSupport.idleUntil(() -> manager.findFragmentById(R.id.container) instanceof VideoDetailFragment
                && ((ViewGroup) manager.findFragmentById(R.id.container).requireView().findViewById(R.id.videos)).getChildCount() == videos);
        ViewGroup list = manager.findFragmentById(R.id.container).requireView().findViewById(R.id.videos);
        StringJoiner titles = new StringJoiner(", ");
        for (int i = 0; i < list.getChildCount(); i++) {
            // Keeps only the first line of each entry, the title, such as "Back warm-up".
            titles.add(((TextView) list.getChildAt(i)).getText().toString().split("\n")[0]);
        }
        return titles.toString();
    }

    /** A finger put down at (x, y), moved by (dx, dy) and lifted, as the list receives it. */
    static void gesture(RecyclerView list, float x, float y, float dx, float dy) {
        // Sends eight events: DOWN at step 0, MOVE at steps 1 to 6 and UP at step 7. The offset is
        // d × min(step, 6) / 6, so with dy 120 step 3 is at y + 60, and UP lands where the last
        // MOVE ended.
        for (int step = 0; step <= 7; step++) {
            long now = SystemClock.uptimeMillis();
            MotionEvent event = MotionEvent.obtain(now, now, step == 0 ? ACTION_DOWN : step == 7 ? ACTION_UP : ACTION_MOVE,
                    x + dx * Math.min(step, 6) / 6, y + dy * Math.min(step, 6) / 6, 0);
            list.dispatchTouchEvent(event);
            event.recycle();
            // Runs the main looper 20 ms after each event, so posted work and animations advance
            // between events.
            frames(20);
        }
    }

    /** A finger's tap: the view is pressed while it clicks, as the checkbox listener requires. */
    static void tap(View view) {
        view.setPressed(true);
        view.performClick();
        view.setPressed(false);
    }

    @Test
    public void listShowsVideosInPositionOrder() throws Exception {
        assertEquals("1 Neck basics, 2 Back warm-up, 3 Shoulder relief", shown(open()));
    }

    @Test
    public void reloadSortsByPositionAndRenumbersClosingGaps() throws Exception {
        VideoPickerFragment picker = open();
        MassageApp app = (MassageApp) MassageApp.Companion.getInstance();
        // The rewrite and the reload run as one task on the diskIO executor, so loadVideos runs
        // only after the new indexes are written.
        app.getAppExecutors().diskIO.execute(() -> {
            List<Video> videos = app.getReviewMapper().getVideos(false);
            for (Video video : videos) {
                video.index = 100 - video.name.length(); // Neck basics 89, Back warm-up 88, Shoulder relief 85
            }
            app.getReviewMapper().database.getVideoDao().replaceAll(app.getReviewMapper().toEntities(videos));
            picker.getVideoViewModel().loadVideos();
        });
        // Rows are numbered from 1 by ascending index, so 85, 88 and 89 become 1, 2 and 3.
        assertEquals("1 Shoulder relief, 2 Back warm-up, 3 Neck basics", shown(picker));
    }

    @Test
    public void checkboxTapIsSavedAndCountedOnTheFabBadge() throws Exception {
        VideoPickerFragment picker = open();
        // Taps row 0 and then row 2, checking each save before the next tap.
        tap(row(picker, 0, R.id.checkBox));
        assertEquals("Neck basics*, Back warm-up, Shoulder relief", saved());
        tap(row(picker, 2, R.id.checkBox));
        assertEquals("Neck basics*, Back warm-up, Shoulder relief*", saved());
        shown(picker);
        // The badge on the floating button counts the two chosen videos.
        assertEquals(2, ((MainActivity) picker.requireActivity()).badge.getNumber());
    }

    @Test
    public void moveButtonsAndDragReorderAndAreSaved() throws Exception {
        VideoPickerFragment picker = open();
        // Move down on row 0 swaps it with row 1.
        tap(row(picker, 0, R.id.moveDownButton));
        assertEquals("1 Back warm-up, 2 Neck basics, 3 Shoulder relief", shown(picker));
        tap(row(picker, 2, R.id.moveUpButton));
        assertEquals("1 Back warm-up, 2 Shoulder relief, 3 Neck basics", shown(picker));
        // Moving the first row up and the last row down changes nothing, as the unchanged order
        // shows.
        tap(row(picker, 0, R.id.moveUpButton));
        tap(row(picker, 2, R.id.moveDownButton));
        assertEquals("1 Back warm-up, 2 Shoulder relief, 3 Neck basics", shown(picker));

        View handle = row(picker, 0, R.id.dragHandle);
        // Pressing 4 px inside row 0's handle and dragging 120 px down moves Back warm-up below
        // Shoulder relief.
        gesture(picker.binding.recyclerView, handle.getLeft() + 4, handle.getTop() + 4, 0, 120);
        assertEquals("1 Shoulder relief, 2 Back warm-up, 3 Neck basics", shown(picker));
        // The stored order must match the drawn rows.
        assertEquals("Shoulder relief, Back warm-up, Neck basics", saved());
    }

    @Test
    public void swipeRemovesTheVideo() throws Exception {
        VideoPickerFragment picker = open();
        View middle = picker.binding.recyclerView.getLayoutManager().findViewByPosition(1);
        // Starting at x 100, 40 px below the middle row's top, a 250 px swipe to the right removes
        // Back warm-up.
        gesture(picker.binding.recyclerView, 100, middle.getTop() + 40, 250, 0);
        // One second of frames lets the swipe-away finish before storage is read.
        frames(1000);
        assertEquals("Neck basics, Shoulder relief", saved());
        assertEquals("1 Neck basics, 2 Shoulder relief", shown(picker));
    }

    @Test
    public void fabAsksForAChoiceThenOpensTheChosenVideos() throws Exception {
        VideoPickerFragment picker = open();
        MainActivity activity = (MainActivity) picker.requireActivity();
        activity.getBinding().fab.performClick();
        // With nothing chosen, the button shows this toast instead of opening the detail screen.
        assertEquals("please select at least one video", ShadowToast.getTextOfLatestToast());

        tap(row(picker, 2, R.id.checkBox));
        // The videos are chosen in reverse order, yet the detail screen lists them in position
        // order.
        tap(row(picker, 0, R.id.checkBox));
        // Waits for both saves before the button reads the choices.
        shown(picker);
        activity.getBinding().fab.performClick();
        assertEquals("Neck basics, Shoulder relief", detail(activity, 2));
        assertEquals(1, activity.getSupportFragmentManager().getBackStackEntryCount());
    }

    @Test
    public void previewTapOpensThatVideo() {
        VideoPickerFragment picker = open();
        // A preview tap opens only that video, as a single back stack entry.
        row(picker, 1, R.id.previewImageView).performClick();
        MainActivity activity = (MainActivity) picker.requireActivity();
        assertEquals("Back warm-up", detail(activity, 1));
        assertEquals(1, activity.getSupportFragmentManager().getBackStackEntryCount());
    }
}
