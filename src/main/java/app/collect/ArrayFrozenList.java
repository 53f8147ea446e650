package app.collect;

/** A FrozenList over an array that nothing else holds. */
public final class ArrayFrozenList<E> extends FrozenList<E> {
    private final Object[] items;

    /**
     * Keeps the array as given without copying, so the caller must not keep or change it.
     */
    ArrayFrozenList(Object[] items) {
        this.items = items;
    }

    @SuppressWarnings("unchecked")
    @Override
    public E get(int index) {
        return (E) items[index];
    }

    @Override
    public int size() {
        return items.length;
    }
}
