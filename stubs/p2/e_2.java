/* Stand-in for an image library's cache key (shortened name): it writes itself into a digest. */
package p2;

import java.security.MessageDigest;

public interface e_2 {
  void b(MessageDigest digest);
}
