/* Stand-in for a media library's load event info (shortened name): the source of new load ids. */
package H0;

import java.util.concurrent.atomic.AtomicLong;

public final class u_2 {
  public static final AtomicLong a = new AtomicLong();
}
