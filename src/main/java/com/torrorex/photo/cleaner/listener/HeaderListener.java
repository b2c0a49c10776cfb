package com.torrorex.photo.cleaner.listener;

import com.torrorex.photo.cleaner.model.PhotoItem;

/**
 * Told by SimilarGridAdapter when a group header's button ("ignore group") is tapped.
 */
public interface HeaderListener {

    /** position is the header's first item, photo that item; photo.groupId names the group. */
    void onHeaderClick(int position, PhotoItem photo);
}
