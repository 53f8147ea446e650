/* Stand-in for a media library's factory provider (shortened name): a factory for each type. */
package J2;

public interface d_2 {
  c_2 d(int type);
}
