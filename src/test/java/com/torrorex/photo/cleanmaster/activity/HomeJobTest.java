package com.torrorex.photo.cleanmaster.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.text.format.Formatter;
import android.view.View;

import com.torrorex.photo.cleanmaster.R;
import com.torrorex.photo.cleanmaster.util.StorageUtils;
import com.torrorex.photo.host.MediaStoreStub;
import com.torrorex.photo.host.Screen;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class HomeJobTest {

    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    @Test
    public void homeScanFillsThePieAndBackShowsTheExitHint() throws Exception {
        File dcim = tmp.newFolder("DCIM");
        Files.write(new File(dcim, "a.jpg").toPath(), new byte[1000]);
        Files.write(new File(dcim, "b.jpg").toPath(), new byte[2000]);
        Files.write(new File(dcim, "c.png").toPath(), new byte[3000]);
        MediaStoreStub.install(dcim);

        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        Screen.runUntil(home, () -> home.scanDone, 20000);

        assertTrue(home.scanDone);
        assertEquals(6000, home.albumSize);
        assertEquals(View.VISIBLE, home.pieChart.getVisibility());
        assertTrue(home.tvPhotoSize.getText().toString()
                .startsWith(Formatter.formatFileSize(home, 6000) + " / "));
        assertEquals("1", home.tvPhotoPer.getText().toString());
        assertTrue(home.tvFreeSize.getText().toString().startsWith(home.getString(R.string.free_size)));
        assertTrue(home.photoSpace.sizeText.getText().toString()
                .contains(Formatter.formatFileSize(home, 6000)));

        // the pie tells its listener once that it is whole, not again on each later frame
        int[] calls = {0};
        home.pieChart.setOnDrawOverListener(() -> calls[0]++);
        home.pieChart.setData(StorageUtils.getTotalStorageStats());
        Screen.runUntil(home, () -> calls[0] > 0, 20000);
        Screen.runUntil(home, () -> false, 200);
        assertEquals(1, calls[0]);

        home.onBackPressed();
        assertEquals(home.getString(R.string.exit_hint), ShadowToast.getTextOfLatestToast());
        assertTrue(!home.isFinishing());
    }
}
