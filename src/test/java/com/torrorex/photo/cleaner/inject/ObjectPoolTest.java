/*
 * Exercises ObjectPool through one pool of size 2 whose factory makes only Item. One test checks
 * that a released object comes back exactly once and that an Item the pool never handed out is
 * refused. One checks that the pool and its tracking grow past size 2, and one that a class the
 * factory cannot make fails on acquire.
 */
package com.torrorex.photo.cleaner.inject;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;

import org.junit.Test;

/** ObjectPool's rules: reuse, identity-checked release, the default pool and growth. */
public class ObjectPoolTest {

    static class Item {
    }

    private final ObjectPool pool = new ObjectPool(2, new ObjectPool.Factory() {
        @Override
        public Object create(Class<?> cl) {
            // Any other class gets null, which the third test expects to end in a
            // NullPointerException from acquire.
            return cl == Item.class ? new Item() : null;
        }
    });

    @Test
    public void releasedItemIsHandedOutAgainOnlyOnce() {
        Item a = pool.acquire(Item.class);
        pool.release(a);
        pool.release(a);
        // The pool never handed out this Item, so it is not taken in, and the second release of a
        // is counted once; together they leave one pooled Item.
        pool.release(new Item());
        assertEquals(1, pool.countPooled(Item.class));
        assertSame(a, pool.acquire(Item.class));
        assertNotSame(a, pool.acquire(Item.class));
    }

    @Test
    public void trackingAndPoolsGrowPastTheirSize() {
        Item[] items = new Item[3];
        for (int i = 0; i < items.length; i++) items[i] = pool.acquire(Item.class);
        assertEquals(3, pool.countSpare());
        for (Item item : items) pool.release(item);
        assertEquals(3, pool.countPooled(Item.class));
        assertEquals(29, ObjectPool.roundCapacity(20));
        pool.clearPooled(Item.class);
        assertEquals(0, pool.countPooled(Item.class));
    }

    @Test(expected = NullPointerException.class)
    public void aClassTheFactoryCannotMakeThrows() {
        pool.acquire(String.class);
    }
}
