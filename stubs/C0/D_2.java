/*
 * Stand-in for an image library's LRU cache (shortened name): at most maxSize entries, the least
 * recently used one evicted first.
 */
package C0;

import java.util.Iterator;
import java.util.LinkedHashMap;

public class D_2 {
  private final long maxSize;
  private final LinkedHashMap<Object, Object> entries = new LinkedHashMap<>(16, 0.75f, true);

  public D_2(long maxSize) {
    this.maxSize = maxSize;
  }

  /** The value; null when it isn't held. */
  public synchronized Object a(Object key) {
    return entries.get(key);
  }

  /** Puts the value and returns the one it replaced. */
  public synchronized Object d(Object key, Object value) {
    Object previous = entries.put(key, value);
    Iterator<Object> eldest = entries.keySet().iterator();
    while (entries.size() > maxSize) {
      eldest.next();
      eldest.remove();
    }
    return previous;
  }
}
