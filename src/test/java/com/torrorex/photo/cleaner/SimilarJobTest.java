/*
 * Tests the similar-photo job end to end through home's second mode, then its tasks one by one:
 * ScanSimilarTask's grouping across folder buckets, DeleteSimilarTask's choice of selected photos
 * and RemoveIgnoredTask's effect on later scans. Photos are generated bitmaps saved to a temporary
 * folder that MediaStoreStub exposes; tasks are run synchronously with run() and their messages
 * collected through JobHelpers.handler. The grid helpers read only the sticky grid's current
 * children, so they see just the rows that are laid out.
 */
package com.torrorex.photo.cleaner;

import static com.torrorex.photo.cleaner.JobHelpers.text;
import static com.torrorex.photo.cleaner.JobHelpers.handler;
import static com.torrorex.photo.cleaner.JobHelpers.paths;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Message;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.torrorex.photo.cleaner.activity.CleanerSimilarDetailActivity;
import com.torrorex.photo.cleaner.activity.CleanerSimilarPhotoActivity;
import com.torrorex.photo.cleaner.model.PhotoItem;
import com.torrorex.photo.cleaner.storage.Preferences;
import com.torrorex.photo.cleaner.task.DeleteSimilarTask;
import com.torrorex.photo.cleaner.task.RemoveIgnoredTask;
import com.torrorex.photo.cleaner.task.ScanSimilarTask;
import com.torrorex.photo.cleanmaster.activity.MainActivity;
import com.torrorex.photo.host.MediaStoreStub;
import com.torrorex.photo.host.Screen;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

/**
 * Job 3: similar photos, from home's mode 2.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class SimilarJobTest {

    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    @Test
    public void modeTwoGroupsTheSimilarThenDeletesAndIgnores() throws Exception {
        // a and b share one wave pattern with different grain, c is the same pattern shrunk to 250
        // pixels, while d and e use other frequencies; only a, b and c are expected to be grouped.
        File dcim = tmp.newFolder("DCIM");
        File a = save(photo(2, 1, 400, 1), dcim, "a.jpg");
        File b = save(photo(2, 1, 400, 2), dcim, "b.jpg");
        File c = save(Bitmap.createScaledBitmap(photo(2, 1, 400, 3), 250, 250, true), dcim, "c.jpg");
        File d = save(photo(1, 3, 400, 4), dcim, "d.jpg");
        File e = save(photo(3, -2, 400, 5), dcim, "e.jpg");
        MediaStoreStub.install(dcim);

        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        TextView usedText = home.findViewById(com.torrorex.photo.cleanmaster.R.id.tv_photo_size);
        // Waits up to 20 s for home's size text to fill before tapping mode 2.
        Screen.runUntil(home, () -> usedText.length() > 0, 20000);
        CleanerSimilarPhotoActivity scan = openModeTwo(home);
        // The scan screen is expected to finish itself after finding a group and starting the
        // detail screen.
        Screen.runUntil(scan, scan::isFinishing, 30000);
        CleanerSimilarDetailActivity detail = start(scan, CleanerSimilarDetailActivity.class);
        Screen.runUntil(detail, () -> false, 200);
        assertEquals(Arrays.asList(a.getPath(), b.getPath(), c.getPath()), shown(detail));

        // select b by its mark, then delete as the action sheet and the confirm dialog ask
        cell(detail, b.getPath()).findViewById(R.id.item_iv_select).performClick();
        // With one photo selected, the delete button reads btn_del_num formatted with 1.
        assertEquals(detail.getString(R.string.btn_del_num, 1), text(detail, R.id.btn_del_all));
        detail.findViewById(R.id.btn_del_all).performClick();
        // Each click targets the latest dialog, so the first takes the action sheet's delete and
        // the second the confirm dialog it opened.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_del).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_del).performClick();
        // Re-reads the grid until b's cell is gone, leaving two of three.
        Screen.runUntil(detail, () -> shown(detail).size() == 2, 20000);
        assertFalse(b.exists());
        assertEquals(Arrays.asList(a.getPath(), c.getPath()), shown(detail));

        // "ignore group" on the header empties the list and keeps the files
        tapHeaderButton(detail);
        // Ignoring asks for one confirm click here, unlike delete's two.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_del).performClick();
        View empty = detail.findViewById(R.id.tv_state);
        Screen.runUntil(detail, () -> empty.getVisibility() == View.VISIBLE, 20000);
        assertEquals(View.VISIBLE, empty.getVisibility());
        // Ignoring empties the list but deletes no file, including d and e, which were never
        // grouped.
        assertTrue(a.exists() && c.exists() && d.exists() && e.exists());
        detail.onBackPressed();

        // the next scan finds no group
        CleanerSimilarPhotoActivity again = openModeTwo(home);
        View none = again.findViewById(R.id.layout_none);
        // With the group ignored the scan has nothing to show, so it stays open with layout_none
        // visible instead of finishing as the first scan did.
        Screen.runUntil(again, () -> none.getVisibility() == View.VISIBLE, 30000);
        assertEquals(View.VISIBLE, none.getVisibility());
        assertFalse(again.isFinishing());
    }

    @Test
    public void scanSplitsBucketsByHundredAndNumbersGroupsAcrossBuckets() throws Exception {
        // album: 101 photos, the first two copies of one picture and the last two of another, so
        // the last one falls into the bucket's second part; other: two copies of a third picture
        File album = tmp.newFolder("album");
        File other = tmp.newFolder("other");
        // first and last are 64-pixel wave pictures saved as PNG, so their copies are identical;
        // every other album photo is random noise.
        Bitmap first = photo(2, 1, 64, 1), last = photo(1, 3, 64, 2);
        List<File> files = new ArrayList<File>();
        for (int i = 0; i < 101; i++) {
            // Zero-padded names: i = 7 gives 007.png, i = 100 gives 100.png; indices 0 and 1 get
            // first, 99 and 100 get last.
            files.add(save(i < 2 ? first : i > 98 ? last : noise(i), album, String.format("%03d.png", i)));
        }
        File r1 = save(photo(3, -2, 64, 3), other, "r1.png");
        File r2 = save(photo(3, -2, 64, 3), other, "r2.png");
        // Installing the root makes album and other two separate folders for the scan.
        MediaStoreStub.install(tmp.getRoot());
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

        Map<String, Integer> groups = scan(activity);

        // Four grouped photos, 000 with 001 and r1 with r2; 099 and 100 match but fall in
        // different hundred-photo parts of album, so they form no group.
        assertEquals(4, groups.size());
        assertEquals(groups.get(files.get(0).getPath()), groups.get(files.get(1).getPath()));
        assertEquals(groups.get(r1.getPath()), groups.get(r2.getPath()));
        // Ids continue across buckets: ids 1 and 2 sum to 3, whereas numbering restarted per
        // bucket would give 1 and 1, summing to 2.
        assertEquals(3, groups.get(files.get(0).getPath()) + groups.get(r1.getPath()));
        // the bucket part that formed a group has its other photos ignored from now on; the part
        // holding only the last photo formed none
        Preferences prefs = Preferences.getInstance(activity);
        // 099 lies in the first part, the one that grouped 000 and 001, so it is marked ignored;
        // 100 is alone in the second part and stays unmarked.
        assertEquals(Boolean.TRUE, prefs.get("SIMILAR_IGNORE_" + files.get(99).getPath()));
        assertNull(prefs.get("SIMILAR_IGNORE_" + files.get(100).getPath()));
    }

    @Test
    public void deleteTakesTheSelectedOfOneGroupOrOfAllGroups() throws Exception {
        // a and b are in group 1 with only a selected; c is selected in group 2. Noise pictures
        // keep the files distinct.
        PhotoItem a = item(save(noise(1), tmp.getRoot(), "a.png"), 1, true);
        PhotoItem b = item(save(noise(2), tmp.getRoot(), "b.png"), 1, false);
        PhotoItem c = item(save(noise(3), tmp.getRoot(), "c.png"), 2, true);
        MediaStoreStub.install(tmp.getRoot());
        List<PhotoItem> photos = new ArrayList<PhotoItem>(Arrays.asList(a, b, c));
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        List<Message> messages = new ArrayList<Message>();

        // With group 1 only a is deleted; c stays although selected, because it belongs to group
        // 2.
        new DeleteSimilarTask(handler(activity, messages), activity, photos, 2, 1).run();
        // Delivers the messages the task posted to the main looper before they are counted.
        ShadowLooper.idleMainLooper();
        assertEquals(Arrays.asList(b, c), photos);
        assertFalse(new File(a.path).exists());
        assertTrue(new File(c.path).exists());
        // Exactly two messages: one progress with done 1 after the single delete, then a closing
        // what 11.
        assertEquals(2, messages.size());
        assertEquals(1, ((DeleteSimilarTask.Progress) messages.get(0).obj).done);
        assertEquals(11, messages.get(1).what);

        // With -1 every group is taken, so the still-selected c goes too; the messages are not
        // checked again.
        new DeleteSimilarTask(handler(activity, messages), activity, photos, 1, -1).run();
        assertEquals(Arrays.asList(b), photos);
        assertFalse(new File(c.path).exists());
    }

    @Test
    public void anIgnoredGroupStaysOutOfTheNextScan() throws Exception {
        File album = tmp.newFolder("album");
        File p1 = save(photo(2, 1, 64, 1), album, "p1.png");
        File p2 = save(photo(2, 1, 64, 1), album, "p2.png");
        File r1 = save(photo(1, 3, 64, 2), album, "r1.png");
        File r2 = save(photo(1, 3, 64, 2), album, "r2.png");
        MediaStoreStub.install(album);
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        List<Message> messages = new ArrayList<Message>();
        List<PhotoItem> found = new ArrayList<PhotoItem>();
        // This scan is run by hand rather than through scan() so the PhotoItem objects themselves,
        // not just paths, can be handed on.
        new ScanSimilarTask(handler(activity, messages), activity).run();
        ShadowLooper.idleMainLooper();
        for (Message msg : messages) {
            if (msg.what == 2 && ((ScanSimilarTask.Progress) msg.obj).photo != null) {
                found.add(((ScanSimilarTask.Progress) msg.obj).photo);
            }
        }
        // p1 with p2 and r1 with r2 each form a group, four photos in all.
        assertEquals(4, found.size());

        // Ignores the group of the first photo sent; the test expects that to be p1 and p2's
        // group, removed from found in place.
        new RemoveIgnoredTask(handler(activity, messages), activity, found, found.get(0).groupId).run();

        assertEquals(Arrays.asList(r1.getPath(), r2.getPath()), paths(found));
        // The next scan leaves the ignored pair out entirely, while their files stay on disk.
        assertEquals(Arrays.asList(r1.getPath(), r2.getPath()), new ArrayList<String>(scan(activity).keySet()));
        assertTrue(p1.exists() && p2.exists());
    }

    /** Runs a scan; the grouped photos' paths, in the order sent, with their group ids. */
    private static Map<String, Integer> scan(Activity activity) {
        List<Message> messages = new ArrayList<Message>();
        new ScanSimilarTask(handler(activity, messages), activity).run();
        ShadowLooper.idleMainLooper();
        // A LinkedHashMap keeps the order photos were sent; a path sent twice keeps its first
        // place but takes the later group id.
        Map<String, Integer> groups = new LinkedHashMap<String, Integer>();
        for (Message msg : messages) {
            if (msg.what == 2 && ((ScanSimilarTask.Progress) msg.obj).photo != null) {
                groups.put(((ScanSimilarTask.Progress) msg.obj).photo.path, ((ScanSimilarTask.Progress) msg.obj).groupId);
            }
        }
        // Every scan must end with a what 3 message carrying Boolean.FALSE, so each caller also
        // checks that the scan finished.
        assertEquals(3, messages.get(messages.size() - 1).what);
        assertEquals(Boolean.FALSE, messages.get(messages.size() - 1).obj);
        return groups;
    }

    /** Taps home's second mode: the similar scan starts. */
    private static CleanerSimilarPhotoActivity openModeTwo(MainActivity home) {
        home.findViewById(com.torrorex.photo.cleanmaster.R.id.mode_2).performClick();
        return start(home, CleanerSimilarPhotoActivity.class);
    }

    /** Starts the activity that the given one asked for, as Android would. */
    private static <T extends Activity> T start(Activity from, Class<T> type) {
        // getNextStartedActivity removes the intent it returns, so each call takes the next one;
        // if none was started the intent is null and the test fails at getComponent.
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        // windowFocusChanged(true) gives the new screen the window focus a shown screen would
        // have.
        return Robolectric.buildActivity(type, intent).setup().windowFocusChanged(true).get();
    }

    /** Photo paths in the order the grid shows them. */
    static List<String> shown(Activity activity) {
        ViewGroup grid = activity.findViewById(R.id.stickyGridHeadersGridView);
        List<String> shown = new ArrayList<String>();
        // Cells scrolled out or not laid out are not children and so are missing; hidden children
        // are skipped.
        for (int i = 0; i < grid.getChildCount(); i++) {
            View pic = grid.getChildAt(i).findViewById(R.id.item_iv_pic);
            if (pic != null && grid.getChildAt(i).getVisibility() == View.VISIBLE) {
                shown.add((String) pic.getTag());
            }
        }
        return shown;
    }

    static View cell(Activity activity, String path) {
        ViewGroup grid = activity.findViewById(R.id.stickyGridHeadersGridView);
        for (int i = 0; i < grid.getChildCount(); i++) {
            View pic = grid.getChildAt(i).findViewById(R.id.item_iv_pic);
            if (pic != null && path.equals(pic.getTag())) {
                // Returns the cell's layout_pic, the view PreviewJobTest clicks to open the
                // preview; a path matching no child fails the test below.
                return grid.getChildAt(i).findViewById(R.id.layout_pic);
            }
        }
        throw new AssertionError(path + " not shown");
    }

    /** Touches the grid where the first header draws its button, as a finger would. */
    private static void tapHeaderButton(Activity activity) throws Exception {
        ViewGroup grid = activity.findViewById(R.id.stickyGridHeadersGridView);
        for (int i = 0; i < grid.getChildCount(); i++) {
            View row = grid.getChildAt(i);
            // A header row carries its header view as a tag; the first such row is used.
            if (row.getTag() instanceof View) {
                View button = ((View) row.getTag()).findViewById(R.id.header_tv_del);
                // The button's x in grid space adds the grid's left padding, its parent's left and
                // its own left to half its width: 8 + 200 + 10 + 30 gives 248.
                float x = grid.getPaddingLeft() + ((View) button.getParent()).getLeft() + button.getLeft() + button.getWidth() / 2f;
                float y = row.getTop() + ((View) button.getParent()).getTop() + button.getHeight() / 2f;
                long now = SystemClock.uptimeMillis();
                grid.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
                grid.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
                // The 300 ms run lets the grid handle the tap before the caller reads the dialog.
                Screen.runUntil(activity, () -> false, 300);
                return;
            }
        }
        throw new AssertionError("no header shown");
    }

    private static PhotoItem item(File file, int groupId, boolean selected) {
        PhotoItem item = new PhotoItem();
        item.path = file.getPath();
        item.groupId = groupId;
        item.selected = selected;
        return item;
    }

    /** A smooth photo-like picture of diagonal waves; the seed only changes its faint grain. */
    static Bitmap photo(int fx, int fy, int side, int seed) {
        // A fixed seed makes equal arguments give pixel-identical pictures.
        Random random = new Random(seed);
        int[] pixels = new int[side * side];
        for (int i = 0; i < pixels.length; i++) {
            // Pixel i sits at column i % side and row i / side; fx and fy count whole wave periods
            // across and down, so fx 2, fy 1 gives two periods across and one down.
            double wave = Math.sin(2 * Math.PI * (fx * (i % side) + fy * (i / side)) / side);
            // Brightness swings 100 around 128, plus grain from -4 to 4, clamped to 0..255; a
            // crest gives 228 plus grain.
            int g = Math.max(0, Math.min(255, (int) (128 + 100 * wave) + random.nextInt(9) - 4));
            // Red takes g, green 255 - g and blue g / 2 + 60, with full alpha: g = 128 gives 128,
            // 127, 124.
            pixels[i] = 0xFF000000 | g << 16 | (255 - g) << 8 | (g / 2 + 60);
        }
        return Bitmap.createBitmap(pixels, side, side, Bitmap.Config.ARGB_8888);
    }

    /** A small picture of random dots, unlike any other. */
    private static Bitmap noise(int seed) {
        Random random = new Random(seed);
        int[] pixels = new int[32 * 32];
        for (int i = 0; i < pixels.length; i++) {
            // nextInt(0x1000000) picks any 24-bit colour; the top byte adds full alpha.
            pixels[i] = 0xFF000000 | random.nextInt(0x1000000);
        }
        return Bitmap.createBitmap(pixels, 32, 32, Bitmap.Config.ARGB_8888);
    }

    /** Saves as PNG for a .png name, otherwise as JPEG. */
    static File save(Bitmap bitmap, File dir, String name) throws Exception {
        File file = new File(dir, name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            // PNG is lossless and ignores the quality of 90, so PNG copies match exactly while
            // JPEG ones may differ slightly.
            bitmap.compress(name.endsWith(".png") ? Bitmap.CompressFormat.PNG : Bitmap.CompressFormat.JPEG, 90, out);
        }
        return file;
    }
}
