/* Stand-in for an image library's pooled digest container (shortened name): a SHA-256 digest. */
package t2;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public final class f_2 {
  public final MessageDigest a;

  public f_2() {
    try {
      a = MessageDigest.getInstance("SHA-256");
    } catch (NoSuchAlgorithmException e) {
      throw new IllegalStateException(e);
    }
  }
}
