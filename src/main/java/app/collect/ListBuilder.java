package app.collect;

import java.util.ArrayList;
import java.util.List;

/** Collects items in order and freezes them into a list. */
public final class ListBuilder<E> {
    private final List<E> items = new ArrayList<>();

    public ListBuilder<E> add(E item) {
        items.add(item);
        return this;
    }

    public ArrayFrozenList<E> build() {
        // Each build freezes a fresh array, so later adds don't change lists already built.
        return new ArrayFrozenList<>(items.toArray());
    }
}
