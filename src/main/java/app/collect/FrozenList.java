package app.collect;

import java.util.AbstractList;
import java.util.Collection;
import java.util.Iterator;

/** A list that can't change once made; it keeps its items in the order they were given. */
public abstract class FrozenList<E> extends AbstractList<E> {
    public static <E> FrozenList<E> copyOf(Collection<? extends E> items) {
        // toArray hands back a new array in the collection's iteration order, so later changes to
        // items don't show in the list.
        return new ArrayFrozenList<>(items.toArray());
    }

    /** Its items in order. */
    public Iterator<E> iterate() {
        return iterator();
    }
}
