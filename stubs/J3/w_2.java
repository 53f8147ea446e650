/* Stand-in for a media library's bit reader (shortened name): bits of b read from the most significant. */
package J3;

public final class w_2 {
  public final byte[] b;
  private int position;

  /** Reads data, whose first byteLimit bytes are the readable ones, from byteOffset and bitOffset. */
  public w_2(byte[] data, int byteLimit, int byteOffset, byte bitOffset) {
    b = data;
    position = byteOffset * 8 + bitOffset;
  }

  /** Moves to the bit position. */
  public void r(int bitPosition) {
    position = bitPosition;
  }

  /** Reads count bits as an unsigned number. */
  public int i(int count) {
    int value = 0;
    for (int n = 0; n < count; n++, position++) {
      value = (value << 1) | ((b[position >> 3] >> (7 - (position & 7))) & 1);
    }
    return value;
  }

  public void u(int count) {
    position += count;
  }
}
