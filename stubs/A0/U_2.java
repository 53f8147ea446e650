/*
 * Stand-in for a media library's renderer wakeup listener (shortened name): woken when a renderer
 * has work to do again.
 */
package A0;

public interface U_2 {
  void a();
}
