/* Stand-in for an image library's bitmap pool (shortened name; only passed on). */
package p2;

public interface h_2 {
}
