package com.torrorex.photo.cleanmaster.storage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

import android.os.Environment;

import com.torrorex.photo.cleanmaster.util.MediaPathQuery;
import com.torrorex.photo.cleanmaster.util.StorageUtils;
import com.torrorex.photo.host.MediaStoreStub;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowStatFs;

import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;

/** The rules the home screen's figures rest on: SpaceUsage, StorageUtils, MediaPathQuery. */
@RunWith(RobolectricTestRunner.class)
public class StorageRulesTest {

    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    private static SpaceUsage usage(long total, long free, long album) {
        SpaceUsage usage = new SpaceUsage();
        usage.totalSize = total;
        usage.freeSize = free;
        usage.albumSize = album;
        usage.computeOtherSize();
        return usage;
    }

    @Test
    public void spaceUsageSplitsTheCircle() {
        SpaceUsage usage = usage(1000, 250, 250);
        assertEquals(500, usage.otherSize);
        assertEquals(90, usage.getAlbumAngle());
        assertEquals(180, usage.getOtherAngle());
        assertEquals(90, usage.getFreeAngle());
        assertEquals("25", usage.getAlbumPercent());
    }

    @Test
    public void spaceUsageClampsOtherAndShowsAtLeastOnePercent() {
        // free and album together past the total: other is 0, not negative
        assertEquals(0, usage(1000, 900, 200).otherSize);
        // a tiny album still shows 1 percent
        assertEquals("1", usage(1000000, 10, 1).getAlbumPercent());
    }

    @Test
    public void storageStatsReadTheExternalDisk() {
        ShadowStatFs.registerStats(Environment.getExternalStorageDirectory(), 1000, 300, 250);
        SpaceUsage usage = StorageUtils.getTotalStorageStats();
        assertEquals(1000L * 4096, usage.totalSize);
        assertEquals(250L * 4096, usage.freeSize);
        assertFalse(StorageUtils.hasSecondaryStorage("/a", ""));
        assertFalse(StorageUtils.hasSecondaryStorage("/a", "/A"));
    }

    @Test
    public void mediaPathsListImagesThenThumbnails() throws Exception {
        File dcim = tmp.newFolder("DCIM");
        File thumbs = new File(dcim, ".thumbnails");
        thumbs.mkdirs();
        Files.write(new File(dcim, "a.jpg").toPath(), new byte[10]);
        Files.write(new File(thumbs, "t.jpg").toPath(), new byte[10]);
        MediaStoreStub.install(dcim);
        assertEquals(Arrays.asList(new File(dcim, "a.jpg").getPath(), new File(thumbs, "t.jpg").getPath()),
                MediaPathQuery.queryImagePaths(RuntimeEnvironment.getApplication()));

        MediaStoreStub.install(tmp.newFolder("empty"));
        assertNull(MediaPathQuery.queryImagePaths(RuntimeEnvironment.getApplication()));
    }
}
