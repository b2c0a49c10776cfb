/*
 * Robolectric tests of the big-photo compression flow. One test runs the screens end to end, from
 * the home screen's mode 1 through the scan, the help dialog, slimming and sharing. The others
 * drive ScanBigPhotosTask, SlimTask and FileOps directly. Each test builds its photos in a fresh
 * temporary folder with image, whose noisy pixels make JPEGs large enough to count as big. Native
 * graphics mode is needed so that Bitmap really encodes and decodes files.
 */
package com.torrorex.photo.cleaner;

import static com.torrorex.photo.cleaner.JobHelpers.text;
import static com.torrorex.photo.cleaner.JobHelpers.handler;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Message;
import android.text.format.Formatter;
import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import com.torrorex.photo.cleaner.activity.CleanerBigDetailActivity;
import com.torrorex.photo.cleaner.activity.CleanerBigPhotoActivity;
import com.torrorex.photo.cleaner.animation.FileOps;
import com.torrorex.photo.cleaner.model.PhotoItem;
import com.torrorex.photo.cleaner.storage.Preferences;
import com.torrorex.photo.cleaner.task.ScanBigPhotosTask;
import com.torrorex.photo.cleaner.task.SlimTask;
import com.torrorex.photo.cleanmaster.activity.MainActivity;
import com.torrorex.photo.host.MediaStoreStub;
import com.torrorex.photo.host.Screen;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Random;

/**
 * Job 2: compress big photos, from home's mode 1.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class CompressJobTest {

    /**
     * Each test gets a new folder, deleted afterwards, so file sizes never carry over from one
     * test to the next.
     */
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    @Test
    public void modeOneFindsSlimsAndSharesTheBigPhotos() throws Exception {
        File dcim = tmp.newFolder("DCIM");
        File big1 = image(dcim, "big1.jpg", 1000, 95);
        File big2 = image(dcim, "big2.jpg", 1000, 95);
        File small = image(dcim, "small.jpg", 200, 95);
        // A PNG above the size mark, so the scan must leave it out for its type alone.
        File png = image(dcim, "big.png", 700, 100);
        // Installed before the home screen is built, since the home scan starts during setup.
        MediaStoreStub.install(dcim);
        long before1 = big1.length(), before2 = big2.length();
        // 819200 bytes is 800 KB (800 × 1024), the size a photo must pass to be slimmed. Asserting
        // it means the later counts depend on type and quality, not on how well the noise happened
        // to compress.
        assertTrue(before1 >= 819200 && before2 >= 819200 && png.length() >= 819200);

        ActivityController<MainActivity> homeController = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity home = homeController.get();
        TextView usedText = home.findViewById(com.torrorex.photo.cleanmaster.R.id.tv_photo_size);
        // Mode taps are ignored until the scan is done, so the click waits until the scan has
        // filled in the used-space text.
        Screen.runUntil(home, () -> usedText.length() > 0, 20000);
        home.findViewById(com.torrorex.photo.cleanmaster.R.id.mode_1).performClick();
        // Pausing and stopping home, as Android does when the next screen opens, lets restart()
        // bring it back later.
        homeController.pause().stop();

        // the scan finds the two big JPEGs, not the small one nor the PNG
        CleanerBigPhotoActivity scan = start(home, CleanerBigPhotoActivity.class);
        View stateButton = scan.findViewById(R.id.btn_state);
        Screen.runUntil(scan, () -> stateButton.getVisibility() == View.VISIBLE, 20000);
        assertEquals("2", text(scan, R.id.tv_num));
        // The tip names the total size of just the two big JPEGs.
        assertTrue(text(scan, R.id.tv_tip).contains(Formatter.formatFileSize(scan, before1 + before2)));

        // the help view compresses one of them into temp.jpg and shows both sizes
        scan.findViewById(R.id.iv_right).performClick();
        Dialog help = ShadowDialog.getLatestDialog();
        TextView afterText = help.findViewById(R.id.tv_help_after);
        Screen.runUntil(scan, () -> afterText.length() > 0, 20000);
        File temp = new File(scan.getFilesDir(), "temp.jpg");
        // temp.jpg in the files folder is the compressed copy, and it must come out smaller than
        // the original.
        assertTrue(temp.length() < before1);
        assertEquals(Formatter.formatFileSize(scan, temp.length()), afterText.getText().toString());
        help.dismiss();

        stateButton.performClick();
        // Opening the detail screen finishes the scan screen.
        assertTrue(scan.isFinishing());
        CleanerBigDetailActivity detail = start(scan, CleanerBigDetailActivity.class);
        // The selection is not changed first, so both photos the scan found are slimmed.
        detail.findViewById(R.id.btn_slim_all).performClick();
        View shareLayout = detail.findViewById(R.id.layout_share);
        Screen.runUntil(detail, () -> shareLayout.getVisibility() == View.VISIBLE, 30000);

        // Bytes saved across both files: for example, 1,100,000 + 1,050,000 before and 400,000 +
        // 390,000 after give 1,360,000.
        long saved = before1 + before2 - big1.length() - big2.length();
        assertTrue(big1.length() < before1 && big2.length() < before2);
        // txt_share_ex takes the number of slimmed photos and the formatted saving.
        assertEquals(detail.getString(R.string.txt_share_ex, 2, Formatter.formatFileSize(detail, saved)),
                text(detail, R.id.tv_slim_size));
        // a slimmed cell of the grid shows its size before and after
        GridView grid = detail.findViewById(R.id.gridView);
        PhotoItem first = (PhotoItem) grid.getAdapter().getItem(0);
        TextView cellSize = grid.getAdapter().getView(0, null, grid).findViewById(R.id.item_tv_size);
        // first.size keeps the size from the scan, so the cell reads before->after.
        assertEquals(Formatter.formatFileSize(detail, first.size) + "->"
                + Formatter.formatFileSize(detail, new File(first.path).length()), cellSize.getText().toString());
        // share sends a capture of the screen
        detail.findViewById(R.id.btn_state).performClick();
        // The share goes through a chooser. The real send intent is its EXTRA_INTENT, and that
        // intent's stream must be a non-empty capture file.
        Intent send = shadowOf(detail).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertTrue(new File(((Uri) send.getParcelableExtra(Intent.EXTRA_STREAM)).getPath()).length() > 0);

        // back: home scans again and shows the smaller album
        detail.onBackPressed();
        // restart().resume() brings home back, and its new scan should see the shrunken files.
        homeController.restart().resume();
        // The album total covers all four files, the small one and the PNG included, at their
        // current sizes.
        String album = Formatter.formatFileSize(home,
                big1.length() + big2.length() + small.length() + png.length());
        TextView albumText = home.findViewById(com.torrorex.photo.cleanmaster.R.id.item_space1)
                .findViewById(com.torrorex.photo.cleanmaster.R.id.tv_size);
        Screen.runUntil(home, () -> albumText.getText().toString().contains(album), 20000);
        assertTrue(albumText.getText().toString().contains(album));
        // and the headline above it follows the new scan
        Screen.runUntil(home, () -> usedText.getText().toString().startsWith(album + " /"), 20000);
        // If the check fails, the message shows the headline as it actually reads.
        assertTrue(usedText.getText().toString(), usedText.getText().toString().startsWith(album + " /"));
    }

    @Test
    public void slimWithNothingSelectedShowsTheHint() throws Exception {
        PhotoItem item = item(image(tmp.getRoot(), "big.jpg", 1000, 95));
        // Stored under TRANSFER_LIST, the list the detail screen shows, in the same way the scan
        // screen would hand it over.
        Preferences.getInstance(RuntimeEnvironment.getApplication())
                .put("TRANSFER_LIST", new ArrayList<PhotoItem>(Arrays.asList(item)));
        CleanerBigDetailActivity detail = Robolectric.buildActivity(CleanerBigDetailActivity.class).setup().get();

        // Tapping tv_right first leaves nothing selected. Without that tap, as in the first test,
        // btn_slim_all slims the listed photos.
        detail.findViewById(R.id.tv_right).performClick();
        detail.findViewById(R.id.btn_slim_all).performClick();

        assertEquals(detail.getString(R.string.text_please), ShadowToast.getTextOfLatestToast());
        // The slim panel never opens, and the file keeps its size.
        assertEquals(View.GONE, detail.findViewById(R.id.layout_slim).getVisibility());
        assertEquals(item.size, new File(item.path).length());
    }

    @Test
    public void scanKeepsOnlyBigJpegsAboveMinQuality() throws Exception {
        File dcim = tmp.newFolder("DCIM");
        File kept = image(dcim, "kept.jpg", 1000, 95);
        image(dcim, "small.jpg", 300, 95);
        // Big enough, but saved at quality 70, below the quality the scan requires.
        image(dcim, "low.jpg", 1600, 70);
        image(dcim, "big.png", 700, 100);
        File reduced = image(dcim, "reduced.jpg", 1400, 95);
        // Already compressed, so isReduced reports it and the scan passes over it.
        assertTrue(FileOps.compress(reduced.getPath(), 90));
        // A big JPEG in a Screenshots folder rather than DCIM, which the scan leaves out.
        image(tmp.newFolder("Screenshots"), "shot.jpg", 1000, 95);
        // The whole root is installed so that both folders are visible.
        MediaStoreStub.install(tmp.getRoot());
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        List<Message> messages = new ArrayList<Message>();

        // run() executes on the test thread, and the handler's messages wait on the main looper
        // until idleMainLooper delivers them.
        new ScanBigPhotosTask(handler(activity, messages), activity).run();
        ShadowLooper.idleMainLooper();

        List<String> found = new ArrayList<String>();
        for (Message msg : messages) {
            // what 2 is a progress message; its photo is null for a JPEG that was looked at but
            // not kept.
            if (msg.what == 2 && ((ScanBigPhotosTask.Progress) msg.obj).photo != null) {
                found.add(((ScanBigPhotosTask.Progress) msg.obj).photo.path);
            }
        }
        assertEquals(Arrays.asList(kept.getPath()), found);
        // one progress per JPEG, then the end
        assertEquals(6, messages.size());
        assertEquals(5, ((ScanBigPhotosTask.Progress) messages.get(4).obj).index);
        assertEquals(3, messages.get(5).what);
    }

    @Test
    public void slimCountsTheSelectedAndTotalsWhatShrank() throws Exception {
        PhotoItem big = item(image(tmp.getRoot(), "big.jpg", 1000, 95));
        PhotoItem small = item(image(tmp.getRoot(), "small.jpg", 200, 95));
        PhotoItem unselected = item(image(tmp.getRoot(), "other.jpg", 1000, 95));
        // Chained assignment: big and small are selected, and unselected is not.
        big.selected = small.selected = true;
        long bigBefore = big.size, otherBefore = unselected.size;
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        List<Message> messages = new ArrayList<Message>();

        // The last argument is the number of selected photos, which each progress reports as
        // total.
        new SlimTask(handler(activity, messages), activity, Arrays.asList(big, small, unselected), 2).run();
        ShadowLooper.idleMainLooper();

        // One progress per selected photo plus one end message (what 7); the unselected photo
        // produces nothing.
        assertEquals(3, messages.size());
        SlimTask.SlimProgress first = (SlimTask.SlimProgress) messages.get(0).obj;
        SlimTask.SlimProgress second = (SlimTask.SlimProgress) messages.get(1).obj;
        assertEquals(1, first.index);
        assertEquals(2, first.total);
        assertTrue(big.slimmed);
        assertEquals(new File(big.path).length(), big.slimmedSize);
        // savedBytes is the drop in size: bytes before minus bytes after.
        assertEquals(bigBefore - big.slimmedSize, first.savedBytes);
        assertTrue(first.savedBytes > 0);
        // a photo of 800 KB or less is counted but not touched
        assertEquals(2, second.index);
        assertEquals(0, second.savedBytes);
        assertFalse(small.slimmed);
        assertEquals(otherBefore, new File(unselected.path).length());
        assertEquals(7, messages.get(2).what);
    }

    @Test
    public void fileOpsReadsQualityAndCompressesOnlyToSmaller() throws Exception {
        File photo = image(tmp.getRoot(), "photo.jpg", 600, 90);
        File png = image(tmp.getRoot(), "photo.png", 100, 100);
        // Quality is estimated from the file, so a delta of 1 is allowed; a PNG reports 0.
        assertEquals(90, FileOps.getQuality(photo.getPath()), 1);
        assertEquals(0, FileOps.getQuality(png.getPath()));
        assertFalse(FileOps.isReduced(photo.getPath()));
        long before = photo.length();

        // Recompressing at quality 50 shrinks the file and marks it as reduced, and the file still
        // decodes.
        assertTrue(FileOps.compress(photo.getPath(), 50));
        long after = photo.length();
        assertTrue(after < before);
        assertEquals(50, FileOps.getQuality(photo.getPath()), 1);
        assertTrue(FileOps.isReduced(photo.getPath()));
        assertNotNull(android.graphics.BitmapFactory.decodeFile(photo.getPath()));

        // a higher quality would make it larger: the file is left as it is
        assertFalse(FileOps.compress(photo.getPath(), 95));
        assertEquals(after, photo.length());
    }

    /** Starts the activity that the given one asked for, as Android would. */
    private static <T extends Activity> T start(Activity from, Class<T> type) {
        // getNextStartedActivity takes the oldest queued intent and removes it, so each intent is
        // checked only once.
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        // Built with that intent, so its extras reach the new screen.
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    private static PhotoItem item(File file) {
        PhotoItem item = new PhotoItem();
        item.path = file.getPath();
        item.displayName = file.getName();
        // size is taken now, before any slimming, and serves as the before value.
        item.size = file.length();
        return item;
    }

    /** A photo-like image of noisy gradients, saved as PNG for a .png name, otherwise as JPEG. */
    private static File image(File dir, String name, int side, int quality) throws Exception {
        // Seeded from the name, so the same name draws the same pixels on every run.
        Random random = new Random(name.hashCode());
        int[] pixels = new int[side * side];
        for (int i = 0; i < pixels.length; i++) {
            int x = i % side, y = i / side;
            // Red follows x and green follows y, each with noise of up to 63 added and wrapped by
            // & 0xFF (254 + 63 = 317 becomes 61); blue is fully random. The noise keeps the JPEGs
            // from shrinking much.
            pixels[i] = 0xFF000000 | ((x * 255 / side + random.nextInt(64)) & 0xFF) << 16
                    | ((y * 255 / side + random.nextInt(64)) & 0xFF) << 8 | random.nextInt(256);
        }
        Bitmap bitmap = Bitmap.createBitmap(pixels, side, side, Bitmap.Config.ARGB_8888);
        File file = new File(dir, name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            // PNG is lossless and ignores the quality value.
            bitmap.compress(name.endsWith(".png") ? Bitmap.CompressFormat.PNG : Bitmap.CompressFormat.JPEG,
                    quality, out);
        }
        return file;
    }
}
