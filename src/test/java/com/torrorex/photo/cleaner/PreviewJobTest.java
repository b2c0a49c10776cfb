/*
 * Drives the similar-detail grid into the full-screen preview and checks the pager's page, title
 * and file name, the bars hiding and showing on taps, a swipe to the next page, and closing on
 * back. The three photos are saved to a temporary folder and stored in Preferences before the
 * detail screen is built. swipeLeft and tap send raw touch sequences where performClick is not
 * used.
 */
package com.torrorex.photo.cleaner;

import static com.torrorex.photo.cleaner.JobHelpers.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.SystemClock;
import android.support.v4.view.ViewPager;
import android.view.MotionEvent;
import android.view.View;

import com.torrorex.photo.cleaner.activity.CleanerPreviewActivity;
import com.torrorex.photo.cleaner.activity.CleanerSimilarDetailActivity;
import com.torrorex.photo.cleaner.model.PhotoItem;
import com.torrorex.photo.cleaner.storage.Preferences;
import com.torrorex.photo.host.Screen;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.util.ArrayList;

/**
 * Job 5: a photo of a result grid, full screen.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PreviewJobTest {

    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    @Test
    public void aTapInTheSimilarGridOpensThePagerOnThatPhoto() throws Exception {
        // two photos larger than the screen, shown tiled from the file, and one smaller, shown as
        // a loaded bitmap
        ArrayList<PhotoItem> group = new ArrayList<PhotoItem>();
        // photo(2, 1, side, seed) gives one wave pattern with differing grain; a and b are 600
        // pixels a side, c only 200.
        group.add(item(SimilarJobTest.save(SimilarJobTest.photo(2, 1, 600, 1), tmp.getRoot(), "a.jpg")));
        group.add(item(SimilarJobTest.save(SimilarJobTest.photo(2, 1, 600, 2), tmp.getRoot(), "b.jpg")));
        group.add(item(SimilarJobTest.save(SimilarJobTest.photo(2, 1, 200, 3), tmp.getRoot(), "c.jpg")));
        // A throwaway activity only supplies a context for Preferences; the list is stored before
        // the detail screen is set up, and that screen is then expected to show exactly these
        // three.
        Preferences.getInstance(Robolectric.buildActivity(Activity.class).get()).put("TRANSFER_LIST", group);
        CleanerSimilarDetailActivity detail = Robolectric.buildActivity(CleanerSimilarDetailActivity.class).setup().get();
        // A condition that never holds makes this a plain 200 ms run of the screen, so the grid
        // lays out its cells before cell() looks them up.
        Screen.runUntil(detail, () -> false, 200);

        SimilarJobTest.cell(detail, group.get(1).path).performClick();
        // Clicking b is expected to start the preview; the intent is taken here and the activity
        // built by hand, since Robolectric only records started activities.
        Intent intent = shadowOf(detail).getNextStartedActivity();
        assertEquals(CleanerPreviewActivity.class.getName(), intent.getComponent().getClassName());
        CleanerPreviewActivity preview = Robolectric.buildActivity(CleanerPreviewActivity.class, intent).setup().get();
        ViewPager pager = preview.findViewById(R.id.viewpager);
        View header = preview.findViewById(R.id.layout_header);
        View footer = preview.findViewById(R.id.layout_footer);
        Screen.runUntil(preview, () -> false, 200);
        // b is at index 1 of the group, so the pager opens on page 1 and the title reads 2 / 3,
        // position plus one over three photos.
        assertEquals(1, pager.getCurrentItem());
        assertEquals("2 / 3", text(preview, R.id.tv_title));
        assertEquals("b.jpg", text(preview, R.id.tv_media));

        // a tap on the photo hides the bars
        View original = pager.findViewById(1).findViewById(R.id.scaleImageView);
        assertEquals(View.VISIBLE, original.getVisibility());
        original.performClick();
        Screen.runUntil(preview, () -> header.getVisibility() == View.GONE && footer.getVisibility() == View.GONE, 5000);
        assertEquals(View.GONE, header.getVisibility());
        assertEquals(View.GONE, footer.getVisibility());

        // a swipe to the left shows the next photo
        swipeLeft(preview, pager);
        Screen.runUntil(preview, () -> pager.getCurrentItem() == 2, 5000);
        assertEquals("3 / 3", text(preview, R.id.tv_title));

        // a tap on it shows the bars again
        View thumb = pager.findViewById(2).findViewById(R.id.photoView);
        assertEquals(View.VISIBLE, thumb.getVisibility());
        tap(preview, thumb);
        Screen.runUntil(preview, () -> header.getVisibility() == View.VISIBLE && footer.getVisibility() == View.VISIBLE, 5000);
        assertEquals(View.VISIBLE, header.getVisibility());
        assertEquals(View.VISIBLE, footer.getVisibility());

        preview.onBackPressed();
        assertTrue(preview.isFinishing());
    }

    private static void swipeLeft(Activity activity, View pager) throws Exception {
        // With a 1000-pixel-wide pager the drag runs at mid-height from x 900 to x 100, ten moves
        // of 80 pixels 10 ms apart, and the finger lifts at 110 ms.
        float y = pager.getHeight() / 2f;
        float from = pager.getWidth() * 0.9f, to = pager.getWidth() * 0.1f;
        long down = SystemClock.uptimeMillis();
        pager.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, from, y, 0));
        for (int i = 1; i <= 10; i++) {
            // Every event shares the down time, so the pager reads them as one gesture.
            pager.dispatchTouchEvent(MotionEvent.obtain(down, down + i * 10, MotionEvent.ACTION_MOVE,
                    from + (to - from) * i / 10, y, 0));
        }
        pager.dispatchTouchEvent(MotionEvent.obtain(down, down + 110, MotionEvent.ACTION_UP, to, y, 0));
    }

    /** A finger's tap: down, up, then the wait that tells it from a double tap. */
    private static void tap(Activity activity, View view) throws Exception {
        // Both events hit the view's centre in its own coordinates, 50 ms apart.
        float x = view.getWidth() / 2f, y = view.getHeight() / 2f;
        long now = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
        Screen.runUntil(activity, () -> false, 600);
    }

    private static PhotoItem item(File file) {
        PhotoItem item = new PhotoItem();
        item.path = file.getPath();
        item.displayName = file.getName();
        item.size = file.length();
        // All three items get group 1 so they form one group; size is read from the saved file.
        item.groupId = 1;
        return item;
    }
}
