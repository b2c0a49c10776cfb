/*
 * Pools reusable objects by class. acquire takes the first non-null slot in that class's array, or
 * asks the factory for a new object. It then records the object in spare. release accepts only
 * objects found in spare, clears their slot and stores them in the first free slot of their
 * class's pool, or of the Placeholder pool. Full arrays grow through roundCapacity. All mutations
 * lock on pools.
 */
package com.torrorex.photo.cleaner.inject;

import android.support.v4.util.SimpleArrayMap;

/**
 * Keeps reusable instances per class. Handed-out objects are tracked in
 * the spare array until they are released back into their pool.
 */
public class ObjectPool {
    /**
     * The field is static, so every constructor overwrites it for all pools. It sets the length of
     * each new per-class array.
     */
    static int poolSize = 10;
    static final Class<?> defaultKey = Placeholder.class;
    final SimpleArrayMap<Class<?>, Object[]> pools;
    /**
     * Holds every object handed out and not yet released. A null slot is free, and release uses
     * this array to recognise objects it gave out.
     */
    Object[] spare;
    Factory factory;

    public static interface Factory {
        public Object create(Class<?> cl);
    }

    public ObjectPool() {
        this(null);
    }

    public ObjectPool(Factory factory) {
        this(poolSize, factory);
    }

    public ObjectPool(int size, Factory factory) {
        poolSize = size;
        this.factory = factory;
        pools = new SimpleArrayMap<Class<?>, Object[]>(poolSize);
        spare = new Object[poolSize];
    }

    public <T> T acquire(Class<T> cl) {
        synchronized (pools) {
            Object[] instance = pools.get(cl);
            if (instance == null) {
                // The first acquire for a class creates its empty array, so release can later
                // return objects of that class to their own pool.
                instance = new Object[poolSize];
                pools.put(cl, instance);
            }

            // Take the first pooled instance, if any.
            Object obj = null;
            for (int i = 0, len = instance.length; i < len; i++) {
                if (instance[i] != null) {
                    obj = instance[i];
                    instance[i] = null;
                    break;
                }
            }

            // Nothing pooled: create a new one.
            if (obj == null) {
                obj = createNew(cl);
                // Without a factory, or when the factory cannot build the class, createNew returns
                // null and acquire throws here.
                if (obj == null) throw new NullPointerException("Create has to return non-null object!");
            }

            // Track the handed-out object.
            for (int i = 0, len = spare.length; i < len; i++) {
                if (spare[i] == null) {
                    spare[i] = obj;
                    return (T) obj;
                }
            }

            // Tracking array is full: grow it.
            int oldLen = spare.length;
            // Growth example: a full spare of 10 grows to roundCapacity(20) = 29 slots, and the
            // new object goes into slot 10.
            spare = copyArray(spare, roundCapacity(oldLen * 2));
            spare[oldLen] = obj;

            return (T) obj;
        }
    }

    int countSpare() {
        int count = 0;
        for (Object obj : spare) {
            if (obj != null) ++count;
        }
        return count;
    }

    int countDefault() {
        return countPooled(defaultKey);
    }

    int countPooled(Class<?> cl) {
        int count = 0;
        Object[] pooled = pools.get(cl);
        if (pooled != null) {
            for (Object obj : pooled) if (obj != null) ++count;
        }
        return count;
    }

    public void clearPooled(Class<?> cl) {
        synchronized (pools) {
            Object[] pooled = pools.get(cl);
            if (pooled != null) clearArray(pooled);
        }
    }

    public void clearAll() {
        synchronized (pools) {
            for (int i = 0, len = pools.size(); i < len; i++) {
                Object[] pooled = pools.valueAt(i);
                if (pooled != null) clearArray(pooled);
            }
        }
    }

    public <T> T acquireDefault() {
        return (T) acquire(defaultKey);
    }

    public void release(Object obj) {
        synchronized (pools) {
            int index = indexOf(spare, obj);
            // Null, foreign or already released objects are not in spare and are ignored, so one
            // object cannot be pooled twice.
            if (obj == null || index < 0) return;

            spare[index] = null;

            Class<?> key = obj.getClass();
            // A class that was never acquired has no pool, so its objects go into the Placeholder
            // pool instead.
            if (!pools.containsKey(key)) key = defaultKey;

            Object[] pooled = pools.get(key);
            for (int i = 0, len = pooled.length; i < len; i++) {
                if (pooled[i] == null) {
                    pooled[i] = obj;
                    return;
                }
            }

            // A full pool grows the same way as spare, and the larger array replaces the old one
            // under the same key.
            Object[] pooledNew = copyArray(pooled, roundCapacity(pooled.length * 2));
            pooledNew[pooled.length] = obj;
            pools.put(key, pooledNew);
        }
    }

    protected Object createNew(Class<?> cl) {
        return factory == null ? null : factory.create(cl);
    }

    static int indexOf(Object[] arr, Object obj) {
        for (int i = 0, len = arr.length; i < len; i++) {
            if (arr[i] == obj) return i;
        }
        return -1;
    }

    static void clearArray(Object[] arr) {
        for (int i = 0, len = arr.length; i < len; i++) {
            arr[i] = null;
        }
    }

    static Object[] copyArray(Object[] arr, int newSize) {
        Object[] arrNewCap = new Object[newSize];
        System.arraycopy(arr, 0, arrNewCap, 0, arr.length);
        return arrNewCap;
    }

    /**
     * Scales to four-byte units, picks the size, then scales back. For cap 20, nextCapacity(80) is
     * 116, and 116 / 4 gives 29.
     */
    static int roundCapacity(int cap) {
        int capNew = nextCapacity(cap * 4);
        return capNew / 4;
    }

    static int nextCapacity(int cap) {
        int capNew = cap;
        for (int shift = 4; shift < 32; shift++) {
            // Picks the smallest 2^shift - 12 at or above cap, for shift 4 to 31. If none fits,
            // cap is returned unchanged.
            if (cap <= (1 << shift) - 12) {
                capNew = (1 << shift) - 12;
                break;
            }
        }
        return capNew;
    }

    /**
     * Key for the pool of objects whose class has no pool of its own.
     */
    static final class Placeholder {
    }

}
