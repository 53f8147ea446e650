/* Stand-in for a collections library's immutable list (shortened name): a copy made once. */
package v4;

import java.util.Collection;
import java.util.List;

public final class I_2<E> {
  private final List<E> items;

  private I_2(Collection<? extends E> items) {
    this.items = List.copyOf(items);
  }

  public static <E> I_2<E> j(Collection<? extends E> items) {
    return new I_2<>(items);
  }

  public G_2<E> listIterator(int index) {
    return new G_2<>(items.listIterator(index));
  }
}
