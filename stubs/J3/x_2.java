/* Stand-in for a media library's byte reader (shortened name): the bytes of data up to limit. */
package J3;

public final class x_2 {
  private final byte[] data;
  private final int limit;
  private int position;

  public x_2(byte[] data, int limit) {
    this.data = data;
    this.limit = limit;
  }

  public int u() {
    return data[position++] & 0xFF;
  }

  public void G(int count) {
    position += count;
  }

  /** The bytes left. */
  public int a() {
    return limit - position;
  }

  /** Reads length bytes into buffer from offset. */
  public void e(int offset, byte[] buffer, int length) {
    System.arraycopy(data, position, buffer, offset, length);
    position += length;
  }
}
