/* Stand-in for a media library's listener (shortened name; only kept). */
package y1;

public interface U_2 {
}
