/*
 * Hands out PhotoItem objects from one process-wide ObjectPool that uses DefaultFactory. It is
 * created in the static initialiser. getInstance acquires an item.
 */
package com.torrorex.photo.cleaner.inject;

import com.torrorex.photo.cleaner.model.PhotoItem;

public class ServiceLocator {
    private static ObjectPool pool;

    static {
        ensureCreated();
    }


    private static void ensureCreated() {
        if (pool == null) {
            pool = new ObjectPool(new DefaultFactory());
        }
    }

    public static void addInstance(PhotoItem item) {
        if (pool != null && item != null) {
            // Only items this pool handed out and not yet released are taken back; the pool
            // silently ignores any others.
            pool.release(item);
        }
    }

    public static PhotoItem getInstance() {
        if (pool == null) {
            ensureCreated();
        }
        PhotoItem item = pool.acquire(PhotoItem.class);
        return item;
    }

}
