/*
 * Stand-in for androidx.lifecycle's ViewModelProvider (shortened name): one store of view models
 * for each owner, each model made once by its no-argument constructor.
 */
package androidx.lifecycle;

import java.util.HashMap;
import java.util.Map;
import java.util.WeakHashMap;

public class g0_2 {
  private static final Map<Object, Map<Class<?>, Object>> STORES = new WeakHashMap<>();
  private final Map<Class<?>, Object> store;

  public g0_2(Object owner) {
    synchronized (STORES) {
      store = STORES.computeIfAbsent(owner, key -> new HashMap<>());
    }
  }

  public <T> T a(Class<T> modelClass) {
    synchronized (store) {
      return modelClass.cast(store.computeIfAbsent(modelClass, type -> {
        try {
          return type.getDeclaredConstructor().newInstance();
        } catch (ReflectiveOperationException e) {
          throw new RuntimeException("Cannot create an instance of " + type, e);
        }
      }));
    }
  }
}
