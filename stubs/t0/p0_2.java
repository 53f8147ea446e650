/* Stand-in for a library's callback type (shortened name), that O5.a_2 takes. */
package t0;

public interface p0_2 {
}
