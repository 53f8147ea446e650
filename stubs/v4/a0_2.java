/* Stand-in for a collections library's immutable collection (shortened name). */
package v4;

import java.util.AbstractCollection;

public abstract class a0_2<E> extends AbstractCollection<E> {
}
