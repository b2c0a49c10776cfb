package com.torrorex.photo.cleaner.listener;

import com.torrorex.photo.cleaner.model.PhotoItem;

/**
 * Told by SimilarGridAdapter about its cells.
 */
public interface ItemSelectListener {

    /** The cell's photo was tapped (to be previewed). */
    void onItemClick(int position, PhotoItem photo);

    /** The cell's check mark was tapped: photo.selected has been flipped. */
    void onItemSelect(int position, PhotoItem photo);
}
