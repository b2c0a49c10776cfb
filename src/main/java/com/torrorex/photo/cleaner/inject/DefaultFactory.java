/*
 * Factory behind ServiceLocator's pool: it builds a new PhotoItem for that class and returns null
 * for any other class.
 */
package com.torrorex.photo.cleaner.inject;

import com.torrorex.photo.cleaner.model.PhotoItem;

final class DefaultFactory implements ObjectPool.Factory {

    @Override
    public Object create(Class cl) {
        return createItem(cl);
    }

    public PhotoItem createItem(Class<?> cl) {
        PhotoItem o = null;
        if (cl == PhotoItem.class) {
            o = new PhotoItem();
        }
        return o;
    }


}
