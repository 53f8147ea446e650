package app.util;

import java.util.ArrayDeque;
import java.util.function.Supplier;

/** A thread-safe pool of up to size objects; the factory makes one when the pool is empty. */
public final class m_2 {
    private final int size;
    private final Supplier<?> factory;
    private final ArrayDeque<Object> pool = new ArrayDeque<>();

    public m_2(int size, Supplier<?> factory) {
        this.size = size;
        this.factory = factory;
    }

    public synchronized Object m() {
        Object object = pool.poll();
        return object != null ? object : factory.get();
    }

    /** Gives the object back; one more than the pool holds is dropped. */
    public synchronized void c(Object object) {
        if (pool.size() < size) {
            pool.push(object);
        }
    }
}
