/* Stand-in for androidx.lifecycle's LiveData (shortened name): a value and the observers told of it. */
package androidx.lifecycle;

import java.util.ArrayList;
import java.util.List;

public class L_2 {
  private final List<M_2> observers = new ArrayList<>();

  public void observeForever(M_2 observer) {
    observers.add(observer);
  }

  /** Tells every observer of the value. */
  public void setValue(Object value) {
    // Unlike LiveData, this stores no value.
    for (M_2 observer : new ArrayList<>(observers)) {
      observer.n(value);
    }
  }

  /** Removes the observer. */
  public void j(M_2 observer) {
    observers.remove(observer);
  }
}
