/* Stand-in for a media library's factory type (shortened name), that J2.d_2 hands out by type. */
package J2;

public interface c_2 {
}
