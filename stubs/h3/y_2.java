/*
 * Stand-in for a media library's section reader (shortened name): it joins a transport stream's
 * packet payloads into sections, from the pointer field of a payload that starts one, and hands
 * each whole section, its CRC left out, to the payload reader. Stuffing (table id 0xFF) or a
 * section too short for its CRC ends the payload.
 */
package h3;

import J3.x_2;

public final class y_2 {
  public final h3.x_2 a;
  private final byte[] section = new byte[3 + 4096];
  private int filled;
  private int length = 3;

  public y_2(h3.x_2 reader) {
    a = reader;
  }

  /** Consumes one packet's payload; unitStart tells that a section starts in it. */
  public void c(x_2 data, boolean unitStart) {
    if (unitStart) {
      data.G(data.u());
      filled = 0;
      length = 3;
    }
    while (data.a() > 0) {
      int count = Math.min(data.a(), length - filled);
      data.e(filled, section, count);
      filled += count;
      if (filled == 3) {
        length = 3 + (((section[1] & 0x0F) << 8) | (section[2] & 0xFF));
        if ((section[0] & 0xFF) == 0xFF || length < 3 + 4) {
          filled = 0;
          length = 3;
          return;
        }
      } else if (filled == length) {
        // The CRC isn't checked; the library drops a section that fails it.
        a.e(new x_2(section, length - 4));
        filled = 0;
        length = 3;
      }
    }
  }
}
