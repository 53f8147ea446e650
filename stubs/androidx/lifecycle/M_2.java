/* Stand-in for androidx.lifecycle's Observer (shortened name): told of each new value. */
package androidx.lifecycle;

public interface M_2 {
  void n(Object value);
}
