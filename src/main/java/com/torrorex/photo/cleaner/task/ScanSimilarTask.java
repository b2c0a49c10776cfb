/*
 * Groups visually similar photos. Candidates from FileScanner are split into per-bucket lists of
 * at most 100 and processed in PathComparator order. For each list, SimilarityDetector hashes
 * every photo not marked ignored and then assigns group numbers. Hashing posts message 2 Progress
 * values with a running count, and grouping posts one message 2 per grouped photo with its new
 * groupId. The run ends with message 3 carrying whether it was cancelled. Ungrouped photos that
 * were hashed are stored as ignored, so later scans skip them.
 */
package com.torrorex.photo.cleaner.task;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.Context;
import android.os.Message;
import android.os.SystemClock;

import com.torrorex.photo.cleaner.animation.FileScanner;
import com.torrorex.photo.cleaner.animation.ThreadUtils;
import com.torrorex.photo.cleaner.comparator.PathComparator;
import com.torrorex.photo.cleaner.handler.MessageHandler;
import com.torrorex.photo.cleaner.model.PhotoItem;
import com.torrorex.photo.cleaner.storage.Preferences;
import com.torrorex.photo.cleaner.task2.Task;
import com.torrorex.photo.cleaner.task2.TaskCallback;
import com.similar.image.detect.SimilarityDetector;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ScanSimilarTask extends Task implements TaskCallback {

    /**
     * The cap keeps each array passed to the detector at 100 entries or fewer.
     */
    private static final long MAX_GROUP_SIZE = 100;

    List<PhotoItem> photos;

    long startTime;

    MessageHandler handler;
    Context context;
    ContentResolver resolver;

    /**
     * Keys are bucket ids, with suffixes for overflow lists; getGroupBucket fills the map and
     * doWork reads it.
     */
    Map<String, List<PhotoItem>> groupsByBucket;

    SimilarityDetector detector;

    public ScanSimilarTask(MessageHandler handler, Context context) {
        super();
        this.handler = handler;
        this.context = context;
        resolver = this.context.getContentResolver();
        groupsByBucket = new HashMap<String, List<PhotoItem>>();
        try {
            // If the detector cannot be created, the field stays null and doWork ends at once with
            // message 3 carrying false.
            detector = SimilarityDetector.getInstance(this.context);
        } catch (Throwable ignore) {
            ignore.printStackTrace();
        }
    }

    @Override
    protected void doWork() {
        startTime = System.currentTimeMillis();

        // This is the only exit that posts no message 3.
        if (((Activity) context).isFinishing()) {
            return;
        }

        if (detector == null) {
            sendDone(false);
        } else {

            photos = FileScanner.query(context, "TYPE_SIMILAR_PHOTO");

            if (photos == null || photos.isEmpty()) {
                sendDone(false);
                return;
            }

            // total counts every queried photo and becomes the denominator of the hashing
            // progress.
            int total = 0;
            for (PhotoItem item : photos) {
                if (isCancelled()) {
                    sendDone(true);
                    return;
                }
                List<PhotoItem> group = getGroupBucket(item.bucketId, 0);
                group.add(item);
                total++;
            }

            if (isCancelled()) {
                sendDone(true);
                return;
            }

            if (groupsByBucket == null || groupsByBucket.isEmpty()) {
                sendDone(false);
                return;
            }

            // Sorting the keys fixes the processing order, and group ids are handed out in that
            // order.
            String[] keys = groupsByBucket.keySet().toArray(new String[0]);
            Arrays.sort(keys, new PathComparator());

            // 获取组下标
            int groupId = 0;
            // groupId keeps rising across buckets, so ids never repeat within one scan; g counts
            // hashed photos across all buckets for progress.
            int g = 0;
            for (int i = 0; i < keys.length; i++) {
                if (isCancelled()) {
                    sendDone(true);
                    return;
                }

                List<PhotoItem> tempList = groupsByBucket.get(keys[i]);
                int length = tempList.size();
                long[] thumbs = new long[length];
                int[] ret = new int[length];

                for (int j = 0; j < length; j++) {
                    if (isCancelled()) {
                        sendDone(true);
                        return;
                    }

                    PhotoItem item = tempList.get(j);
                    // The hash is reset, so an ignored photo keeps 0 and is not written as ignored
                    // again below.
                    item.hash = 0;
                    // 以下是关于是否忽略相似图片的判断
                    Object preObj = Preferences.getInstance(context).get("SIMILAR_IGNORE_" + item.path);
                    boolean isIgnored = false;
                    if (preObj != null && preObj instanceof Boolean) {
                        isIgnored = (Boolean) preObj;
                    }

                    boolean needSleep = false;
                    if (!isIgnored) {
                        // A true answer from needsDecoding adds a 10 ms pause after this photo; an
                        // OutOfMemoryError during hashing leaves the hash at 0.
                        needSleep = detector.needsDecoding(context, item.path);
                        try {
                            item.hash = detector.computeHash(context, resolver, item.id, item.path);
                        } catch (OutOfMemoryError e) {
                            e.printStackTrace();
                        }
                    }

                    // thumbs[j] lines up with tempList index j, which is how ret[j] is mapped back
                    // to a photo.
                    thumbs[j] = item.hash;
                    sendProgress(new Progress(0, null, ++g, total));
                    if (needSleep) {
                        ThreadUtils.sleep(10);
                    }
                }

                List<PhotoItem> gTemp = new ArrayList<PhotoItem>();
                // group fills ret with a number per index and returns how many groups it found;
                // only ret values from 1 to that count are collected. For example, ret {1,0,1,2}
                // with 2 groups gives items 0 and 2 id n+1 and item 3 id n+2, where n is groupId
                // before this bucket.
                int groupNumber = detector.group(thumbs, ret, 10);
                for (int group = 1; group <= groupNumber; group++) {
                    groupId += 1;
                    for (int j = 0; j < length; j++) {
                        if (isCancelled()) {
                            sendDone(true);
                            return;
                        }
                        if (ret[j] == group) {
                            PhotoItem item = tempList.get(j);
                            gTemp.add(item);
                            item.groupId = groupId;
                            sendProgress(new Progress(groupId, item, 0, 0));
                        }
                    }
                }
                // Ungrouped photos are marked only when the bucket produced at least one group; a
                // bucket with no groups saves nothing.
                if (!gTemp.isEmpty()) {
                    tempList.removeAll(gTemp);
                    if (!tempList.isEmpty()) {
                        for (PhotoItem item : tempList) {
                            // Photos left with hash 0, whether ignored or failed, are not written.
                            if (0 != item.hash) {
                                Preferences.getInstance(context).put("SIMILAR_IGNORE_" + item.path, true);
                            }
                        }
                    }
                }
            }
            sendDone(false);
        }
    }

    @Override
    public void onResult(Object result) {
        sendDone((Boolean) result);
    }

    @Override
    public void onProgress(Object result) {
        sendProgress((Progress) result);
    }

    // buckets hold at most MAX_GROUP_SIZE items; overflow goes to "<id>_1", "<id>_2", ...
    private List<PhotoItem> getGroupBucket(String id, int suffix) {
        // For example, a bucket "42" holding 250 photos puts items 1–100 in "42", 101–200 in
        // "42_1" and the rest in "42_2", since each call starts at suffix 0 and recurses past full
        // lists.
        String key = id + ((suffix == 0) ? "" : "_" + suffix);
        List<PhotoItem> group = groupsByBucket.get(key);
        if (group == null) {
            group = new ArrayList<PhotoItem>();
            groupsByBucket.put(key, group);
        } else {
            if (group.size() >= MAX_GROUP_SIZE) {
                group = getGroupBucket(id, suffix + 1);
            }
        }
        return group;
    }

    public void sendProgress(Progress progress) {
        Message msg = handler.obtainMessage(2, progress);
        handler.sendMessage(msg);
        // A 1 ms pause follows each post, spacing out the messages.
        SystemClock.sleep(1);
    }

    public void sendDone(Boolean cancelled) {
        long costTime = System.currentTimeMillis() - startTime;
        // keep the scan visible for at least 600 ms
        int costTimeInt = (int) (600L - costTime);
        // For example, 200 ms elapsed sleeps 400 ms; 800 ms elapsed gives -200 and no sleep.
        if (costTimeInt < 600 && costTimeInt > 0) {
            ThreadUtils.sleep(costTimeInt);
        }
        // The Boolean is true only on the cancel paths; empty queries, a missing detector and a
        // full run send false.
        Message msg = handler.obtainMessage(3, cancelled);
        handler.sendMessage(msg);
    }

    public class Progress {
        public int groupId;
        public PhotoItem photo;
        public int done;
        public int total;

        public Progress(int gId, PhotoItem pItem, int done, int total) {
            this.groupId = gId;
            this.photo = pItem;
            this.done = done;
            this.total = total;
        }

    }

}
