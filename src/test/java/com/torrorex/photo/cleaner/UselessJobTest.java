/*
 * Tests the junk-photo job through home's third mode, then its parts one by one: ScanUselessTask's
 * sorting into small photos, screenshots and thumbnails, DeleteBatchTask and IgnoreTask across
 * those three lists, and UselessPhotoAdapter's section layout and section selection. Images are
 * flat bitmaps of chosen sizes saved in a temporary folder that MediaStoreStub exposes. The grid
 * helpers first run the looper and draw the whole screen through laidOutGrid, then read the sticky
 * grid's children, where a header row carries its header view as a tag. The tall screen set by the
 * Config qualifier gives the grid room to lay out more rows at once.
 */
package com.torrorex.photo.cleaner;

import static com.torrorex.photo.cleaner.JobHelpers.handler;
import static com.torrorex.photo.cleaner.JobHelpers.paths;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Message;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.torrorex.photo.cleaner.activity.CleanerPreviewActivity;
import com.torrorex.photo.cleaner.activity.CleanerUselessDetailActivity;
import com.torrorex.photo.cleaner.adapter.UselessPhotoAdapter;
import com.torrorex.photo.cleaner.model.PhotoItem;
import com.torrorex.photo.cleaner.storage.Preferences;
import com.torrorex.photo.cleaner.task.DeleteBatchTask;
import com.torrorex.photo.cleaner.task.IgnoreTask;
import com.torrorex.photo.cleaner.task.ScanUselessTask;
import com.torrorex.photo.cleanmaster.activity.MainActivity;
import com.torrorex.photo.host.MediaStoreStub;
import com.torrorex.photo.host.Screen;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowViewRootImpl;
import org.robolectric.shadow.api.Shadow;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * Job 4: junk photos, from home's mode 3.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h1200dp")
public class UselessJobTest {

    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    @Test
    public void modeThreeSortsTheJunkThenDeletesAndIgnores() throws Exception {
        File dcim = tmp.newFolder("DCIM");
        // normal, at 1200 by 900 in DCIM, is expected in no section; tiny, shot and thumb each
        // land in one.
        File tiny = image(dcim, "tiny.jpg", 120, 90);
        File normal = image(dcim, "normal.jpg", 1200, 900);
        File shot = image(tmp.newFolder("Pictures", "Screenshots"), "shot.png", 720, 1280);
        File thumb = image(tmp.newFolder("DCIM", ".thumbnails"), "thumb.jpg", 200, 150);
        // Installing the root brings DCIM, Pictures and the hidden .thumbnails folder into the
        // scan.
        MediaStoreStub.install(tmp.getRoot());

        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        CleanerUselessDetailActivity junk = openModeThree(home);
        // Sections come in the order small, screenshots, thumbnails, each title formatted with its
        // count of one and followed by its photo.
        assertEquals(Arrays.asList(junk.getString(R.string.small_photo_count, 1), tiny.getPath(),
                junk.getString(R.string.screenshot_photo_count, 1), shot.getPath(),
                junk.getString(R.string.thumb_photo_count, 1), thumb.getPath()), shown(junk));

        // a tap on a photo opens it in the preview
        cell(junk, thumb.getPath()).findViewById(R.id.item_iv_pic).performClick();
        // Only the started intent is checked; the preview itself is not built.
        assertEquals(CleanerPreviewActivity.class.getName(),
                shadowOf(junk).getNextStartedActivity().getComponent().getClassName());

        // a tap on the screenshots' checkbox selects that section; delete, as the two dialogs ask
        tapHeaderCheckbox(junk, junk.getString(R.string.screenshot_photo_count, 1));
        junk.findViewById(R.id.del_pic_btn).performClick();
        confirmDialogs();
        // Deleting is done once the all-deleted toast shows, within 20 s.
        Screen.runUntil(junk, () -> junk.getString(R.string.all_useless_photo_deleted)
                .equals(ShadowToast.getTextOfLatestToast()), 20000);
        assertFalse(shot.exists());
        // Only the selected section's file is gone; the unselected tiny and thumb and the unlisted
        // normal remain.
        assertTrue(tiny.exists() && normal.exists() && thumb.exists());
        assertEquals(Arrays.asList(junk.getString(R.string.small_photo_count, 1), tiny.getPath(),
                junk.getString(R.string.thumb_photo_count, 1), thumb.getPath()), shown(junk));

        // select the tiny photo by its mark and ignore it: it stays on disk
        cell(junk, tiny.getPath()).findViewById(R.id.item_iv_select).performClick();
        junk.findViewById(R.id.ignore_select_pic).performClick();
        confirmDialogs();
        Screen.runUntil(junk, () -> junk.getString(R.string.ignore_photo_complete)
                .equals(ShadowToast.getTextOfLatestToast()), 20000);
        // An ignored photo leaves the list but not the disk.
        assertTrue(tiny.exists());
        junk.onBackPressed();

        // the next scan leaves out the ignored and the deleted photo
        CleanerUselessDetailActivity again = openModeThree(home);
        // tiny was ignored and shot deleted, so only the thumbnails section is left.
        assertEquals(Arrays.asList(again.getString(R.string.thumb_photo_count, 1), thumb.getPath()), shown(again));
    }

    @Test
    public void scanSortsByMarkThenPathThenSizeAndSkipsIgnored() throws Exception {
        File shots = tmp.newFolder("Screenshots");
        File dcim = tmp.newFolder("DCIM");
        // t.jpg sits in a .thumbnails folder inside Screenshots and is expected only among
        // thumbnails, so the hidden-folder mark wins over the Screenshots path.
        File thumb = image(tmp.newFolder("Screenshots", ".thumbnails"), "t.jpg", 100, 100);
        File shot = image(shots, "s.jpg", 100, 100);
        File small = image(dcim, "small.jpg", 100, 100);
        // big is too large for any list, and empty.jpg is a zero-byte file that is also left out.
        image(dcim, "big.jpg", 600, 400);
        new File(dcim, "empty.jpg").createNewFile();
        File ignored = image(dcim, "ignored.jpg", 100, 100);
        MediaStoreStub.install(tmp.getRoot());
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // The ignore key is stored before the scan, so ignored.jpg, small as it is, must not reach
        // list a.
        Preferences.getInstance(activity).put("USELESS_IGNORE_" + ignored.getPath(), true);
        // a, b and c receive small photos, screenshots and thumbnails, in that order.
        ArrayList<PhotoItem> a = new ArrayList<PhotoItem>(), b = new ArrayList<PhotoItem>(), c = new ArrayList<PhotoItem>();
        List<Message> messages = new ArrayList<Message>();

        new ScanUselessTask(handler(activity, messages), activity, a, b, c).run();
        ShadowLooper.idleMainLooper();

        assertEquals(Arrays.asList(small.getPath()), paths(a));
        assertEquals(Arrays.asList(shot.getPath()), paths(b));
        assertEquals(Arrays.asList(thumb.getPath()), paths(c));
        // The second-to-last message is a what 14 with both args 6, matching the six files saved
        // here, listed or not; a what 15 closes the scan.
        Message last = messages.get(messages.size() - 2);
        assertEquals(14, last.what);
        assertEquals(6, last.arg1);
        assertEquals(6, last.arg2);
        assertEquals(15, messages.get(messages.size() - 1).what);
    }

    @Test
    public void deleteCountsAcrossTheThreeLists() throws Exception {
        // a and b sit in the first list with only a selected; c in the second and d in the third
        // are selected, three selected items in all.
        PhotoItem a = item(image(tmp.getRoot(), "a.jpg", 50, 50), true);
        PhotoItem b = item(image(tmp.getRoot(), "b.jpg", 50, 50), false);
        // a folder that is not empty cannot be deleted: it is kept and counted as such
        File stuck = tmp.newFolder("stuck.jpg");
        image(stuck, "inner.jpg", 50, 50);
        PhotoItem c = item(stuck, true);
        PhotoItem d = item(image(tmp.getRoot(), "d.jpg", 50, 50), true);
        MediaStoreStub.install(tmp.getRoot());
        List<PhotoItem> first = new ArrayList<PhotoItem>(Arrays.asList(a, b));
        List<PhotoItem> second = new ArrayList<PhotoItem>(Arrays.asList(c));
        List<PhotoItem> third = new ArrayList<PhotoItem>(Arrays.asList(d));
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        List<Message> messages = new ArrayList<Message>();

        // The progress totals below are 3, one per selected item a, c and d.
        new DeleteBatchTask(handler(activity, messages), activity, first, second, third, 3).run();
        ShadowLooper.idleMainLooper();

        // Deleted items leave their list; the unselected b and the kept folder c stay where they
        // were.
        assertEquals(Arrays.asList(b), first);
        assertEquals(Arrays.asList(c), second);
        assertTrue(third.isEmpty());
        assertFalse(new File(a.path).exists() || new File(d.path).exists());
        assertTrue(new File(b.path).exists());
        assertEquals(5, messages.size());
        // Rows are done, total, kept: deleting a gives 1, 3, 0; keeping c gives 2, 3, 1; deleting
        // d gives 3, 3, 1, and that state is sent a second time before the closing what 19.
        int[][] expected = {{1, 3, 0}, {2, 3, 1}, {3, 3, 1}, {3, 3, 1}};
        for (int i = 0; i < expected.length; i++) {
            DeleteBatchTask.Progress p = (DeleteBatchTask.Progress) messages.get(i).obj;
            assertEquals(18, messages.get(i).what);
            assertEquals(Arrays.toString(expected[i]), Arrays.toString(new int[]{p.done, p.total, p.kept}));
        }
        assertEquals(19, messages.get(4).what);
    }

    @Test
    public void ignoreCountsAcrossTheThreeListsAndSavesTheirKeys() throws Exception {
        // These paths are never created; the test expects ignoring to work from the lists and
        // preference keys alone.
        PhotoItem a = item(new File("/photos/a.jpg"), true);
        PhotoItem b = item(new File("/photos/b.jpg"), false);
        PhotoItem c = item(new File("/photos/c.jpg"), true);
        PhotoItem d = item(new File("/photos/d.jpg"), true);
        List<PhotoItem> first = new ArrayList<PhotoItem>(Arrays.asList(a, b));
        List<PhotoItem> second = new ArrayList<PhotoItem>(Arrays.asList(c));
        List<PhotoItem> third = new ArrayList<PhotoItem>(Arrays.asList(d));
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        List<Message> messages = new ArrayList<Message>();

        new IgnoreTask(handler(activity, messages), activity, first, second, third, 3).run();
        ShadowLooper.idleMainLooper();

        // Selected items leave their lists whether or not the file exists; only b remains.
        assertEquals(Arrays.asList(b), first);
        assertTrue(second.isEmpty() && third.isEmpty());
        Preferences prefs = Preferences.getInstance(activity);
        for (PhotoItem item : Arrays.asList(a, c, d)) {
            // Each selected path is stored as TRUE under USELESS_IGNORE_, the same key the scan
            // test seeds by hand.
            assertEquals(Boolean.TRUE, prefs.get("USELESS_IGNORE_" + item.path));
        }
        assertNull(prefs.get("USELESS_IGNORE_" + b.path));
        // Index over total rises from 1 of 3 to 3 of 3 across a, c and d; a fourth progress of 100
        // over 100 then precedes the closing what 17.
        int[][] expected = {{1, 3}, {2, 3}, {3, 3}, {100, 100}};
        for (int i = 0; i < expected.length; i++) {
            IgnoreTask.IgnoreProgress p = (IgnoreTask.IgnoreProgress) messages.get(i).obj;
            assertEquals(12, messages.get(i).what);
            assertEquals(Arrays.toString(expected[i]), Arrays.toString(new int[]{p.index, p.total}));
        }
        assertEquals(17, messages.get(4).what);
        assertEquals(5, messages.size());
    }

    @Test
    public void adapterLaysOutSectionsAndSelectsBySection() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // Ten small, two screenshots and eight thumbnails, so small and thumbnails hold more than
        // the six shown while collapsed.
        List<PhotoItem> small = items("small", 10), shots = items("shot", 2), thumbs = items("thumb", 8);
        // Records each section-select call as its section id and new mark.
        List<String> told = new ArrayList<String>();
        UselessPhotoAdapter adapter = new UselessPhotoAdapter(activity, small, shots, thumbs,
                new UselessPhotoAdapter.ItemActionListener() {
                    public void onItemClicked(int position, PhotoItem photoItem, int sectionType) {
                    }

                    public void onSectionExpandChanged(boolean expanded, long sectionType) {
                    }

                    public void onItemSelectChanged(int position, PhotoItem photoItem, int sectionType) {
                    }

                    public void onSectionSelectChanged(boolean allSelected, long sectionType) {
                        told.add(sectionType + " " + allSelected);
                    }
                });

        // each section shows six at most until its title is tapped
        assertEquals(6 + 2 + 6, adapter.getCount());
        assertEquals(3, adapter.getHeaderId(5));
        assertEquals(4, adapter.getHeaderId(6));
        assertEquals(5, adapter.getHeaderId(8));
        assertSame(thumbs.get(1), adapter.getItem(9));
        // Tapping the small section's title in header 0 expands it to all ten photos.
        adapter.getHeaderView(0, null, null).findViewById(R.id.small_photo_count).performClick();
        // Positions 0 to 9 are now small, 10 and 11 screenshots and 12 onward thumbnails, so
        // position 10 has header id 4 and 12 holds the first thumbnail.
        assertEquals(10 + 2 + 6, adapter.getCount());
        assertEquals(4, adapter.getHeaderId(10));
        assertSame(thumbs.get(0), adapter.getItem(12));

        // the header's checkbox selects its whole section; unselecting one item clears the
        // section's mark, so the next tap selects all again rather than none
        View checkbox = adapter.getHeaderView(10, null, null).findViewById(R.id.small_photo_select_all_checkbox);
        checkbox.performClick();
        assertTrue(shots.get(0).selected && shots.get(1).selected);
        assertFalse(small.get(0).selected || thumbs.get(0).selected);
        // Position 10 is shots.get(0), so clicking its mark unselects it.
        adapter.getView(10, null, null).findViewById(R.id.item_iv_select).performClick();
        assertFalse(shots.get(0).selected);
        checkbox.performClick();
        assertTrue(shots.get(0).selected && shots.get(1).selected);
        // each header tap tells the listener the section and its new mark
        assertEquals(Arrays.asList("4 true", "4 true"), told);
    }

    /** Taps home's third mode (until home's own scan lets it start) and waits for the junk scan. */
    private static CleanerUselessDetailActivity openModeThree(MainActivity home) throws Exception {
        View mode = home.findViewById(com.torrorex.photo.cleanmaster.R.id.mode_3);
        // performClick returns true only when a click listener ran, and only then is the
        // started-activity queue peeked, so the tap is retried until an intent appears.
        Screen.runUntil(home, () -> mode.performClick() && shadowOf(home).peekNextStartedActivity() != null, 20000);
        Intent intent = shadowOf(home).getNextStartedActivity();
        assertEquals(CleanerUselessDetailActivity.class.getName(), intent.getComponent().getClassName());
        CleanerUselessDetailActivity junk = Robolectric.buildActivity(CleanerUselessDetailActivity.class, intent)
                .setup().get();
        View titleLayout = junk.findViewById(R.id.title_layout);
        // Waits up to 20 s for title_layout to go, the point from which the junk lists are read.
        Screen.runUntil(junk, () -> titleLayout.getVisibility() == View.GONE, 20000);
        return junk;
    }

    /** Section titles and photo paths in the order the grid shows them. */
    private static List<String> shown(Activity activity) {
        ViewGroup grid = laidOutGrid(activity);
        List<String> shown = new ArrayList<String>();
        for (int i = 0; i < grid.getChildCount(); i++) {
            View child = grid.getChildAt(i);
            View pic = child.findViewById(R.id.item_iv_pic);
            // A header row is read as its section title; any other row with a picture gives its
            // path.
            if (child.getTag() instanceof View) {
                shown.add(((TextView) ((View) child.getTag()).findViewById(R.id.small_photo_count)).getText().toString());
            } else if (pic != null) {
                shown.add((String) pic.getTag());
            }
        }
        return shown;
    }

    /** The grid once the frames due have run and the screen is drawn (headers are laid out as drawn). */
    private static ViewGroup laidOutGrid(Activity activity) {
        // Runs the main looper 100 ms ahead so frames and posted work that are due get done.
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        View screen = activity.getWindow().getDecorView();
        // The bitmap matches the decor's size; a decor with zero width or height would make
        // createBitmap throw.
        screen.draw(new Canvas(Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888)));
        return activity.findViewById(R.id.stickyGridHeadersGridView);
    }

    private static View cell(Activity activity, String path) {
        ViewGroup grid = laidOutGrid(activity);
        for (int i = 0; i < grid.getChildCount(); i++) {
            View pic = grid.getChildAt(i).findViewById(R.id.item_iv_pic);
            if (pic != null && path.equals(pic.getTag())) {
                // Returns the whole cell; callers click its child views directly.
                return grid.getChildAt(i);
            }
        }
        throw new AssertionError(path + " not shown");
    }

    /** Touches the grid where the titled header draws its checkbox, as a finger would. */
    private static void tapHeaderCheckbox(Activity activity, String title) throws Exception {
        ViewGroup grid = laidOutGrid(activity);
        // the grid takes header taps only in a window that has the focus, as a shown screen has
        ((ShadowViewRootImpl) Shadow.extract(grid.getRootView().getParent())).callWindowFocusChanged(true);
        for (int i = 0; i < grid.getChildCount(); i++) {
            View row = grid.getChildAt(i);
            if (row.getTag() instanceof View && title.equals(((TextView) ((View) row.getTag())
                    .findViewById(R.id.small_photo_count)).getText().toString())) {
                View box = ((View) row.getTag()).findViewById(R.id.small_photo_select_all_checkbox);
                // The checkbox x in grid space adds the grid's left padding and the checkbox's
                // left to half its width, say 8 + 280 + 20 = 308; y is the middle of the header
                // row.
                float x = grid.getPaddingLeft() + box.getLeft() + box.getWidth() / 2f;
                float y = row.getTop() + row.getHeight() / 2f;
                long now = SystemClock.uptimeMillis();
                // The touches go to the grid rather than the checkbox, since the header is found
                // only through the row's tag.
                grid.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
                grid.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
                // the grid answers a header tap once the pressed state has been shown
                ShadowLooper.idleMainLooper(500, TimeUnit.MILLISECONDS);
                return;
            }
        }
        // No header with that title is among the grid's children.
        throw new AssertionError(title + " not shown");
    }

    /** Takes the action sheet's action, then the confirm dialog's. */
    private static void confirmDialogs() {
        // Each click targets the newest dialog, so the second lands on the confirm dialog the
        // first opened.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_del).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_del).performClick();
    }

    private static List<PhotoItem> items(String name, int n) {
        List<PhotoItem> items = new ArrayList<PhotoItem>();
        for (int i = 0; i < n; i++) {
            // Names such as /photos/small3.jpg keep every path distinct across the three lists.
            items.add(item(new File("/photos/" + name + i + ".jpg"), false));
        }
        return items;
    }

    private static PhotoItem item(File file, boolean selected) {
        PhotoItem item = new PhotoItem();
        item.path = file.getPath();
        item.selected = selected;
        return item;
    }

    /** A plain image of the given size, PNG for a .png name, JPEG otherwise. */
    private static File image(File dir, String name, int width, int height) throws Exception {
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        // The whole image is one colour; what these tests vary is its size, name and folder.
        bitmap.eraseColor(0xFF336699);
        File file = new File(dir, name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(name.endsWith(".png") ? Bitmap.CompressFormat.PNG : Bitmap.CompressFormat.JPEG, 90, out);
        }
        return file;
    }
}
