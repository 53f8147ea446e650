/* Stand-in for a collections library's unmodifiable list iterator (shortened name). */
package v4;

import java.util.Iterator;

public final class G_2<E> implements Iterator<E> {
  private final Iterator<E> items;

  G_2(Iterator<E> items) {
    this.items = items;
  }

  @Override
  public boolean hasNext() {
    return items.hasNext();
  }

  @Override
  public E next() {
    return items.next();
  }
}
