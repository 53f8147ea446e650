package app.util;

import java.util.ArrayDeque;
import java.util.function.Supplier;

/** A thread-safe pool of up to size objects; the factory makes one when the pool is empty. */
public final class ObjectPool {
    private final int size;
    private final Supplier<?> factory;
    private final ArrayDeque<Object> pool = new ArrayDeque<>();

    public ObjectPool(int size, Supplier<?> factory) {
        this.size = size;
        this.factory = factory;
    }

    public synchronized Object acquire() {
        Object object = pool.poll();
        // An empty pool never blocks; the factory makes a new object instead.
        return object != null ? object : factory.get();
    }

    /** Gives the object back; one more than the pool holds is dropped. */
    public synchronized void release(Object object) {
        // At most size objects are kept; extra ones are left to the garbage collector. A null
        // object makes ArrayDeque throw.
        if (pool.size() < size) {
            // push and poll both work at the head, so the last object given back is the first
            // handed out.
            pool.push(object);
        }
    }
}
