package com.torrorex.photo.cleaner.model;

/**
 * One photo of the media store, with the state the cleaning flows keep on it. Instances are
 * pooled by inject.ServiceLocator, so a new one needs the no-argument constructor.
 */
public class PhotoItem {
    /** Media store row id. */
    public long id;
    public String path;
    public String displayName;
    public String bucketId;
    public String bucketName;
    /** Length of the file in bytes. */
    public long size;
    /** Size in bytes as the media store reports it. */
    public long mediaSize;
    public int width;
    public int height;
    public boolean selected;
    public boolean slimmed;
    public long slimmedSize;
    /** Already compressed by this app, so not offered again. */
    public boolean reduced;
    public boolean thumbnail;
    /** The best photo of its similar group. */
    public boolean good;
    public int groupId;
    public String groupTitle;
    /** Similarity hash; 0 when none was computed. */
    public long hash;

    public PhotoItem() {
    }

    /**
     * A separate item with the same values, so a task can change it without touching this one.
     */
    public PhotoItem copy() {
        PhotoItem item = new PhotoItem();
        item.id = id;
        item.path = path;
        item.displayName = displayName;
        item.bucketId = bucketId;
        item.bucketName = bucketName;
        item.size = size;
        item.mediaSize = mediaSize;
        item.width = width;
        item.height = height;
        item.selected = selected;
        item.slimmed = slimmed;
        item.slimmedSize = slimmedSize;
        item.reduced = reduced;
        item.thumbnail = thumbnail;
        item.good = good;
        item.groupId = groupId;
        item.groupTitle = groupTitle;
        item.hash = hash;
        return item;
    }
}
