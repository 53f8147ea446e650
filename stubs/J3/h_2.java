/*
 * Stand-in for a media library's program map table reader (shortened name): the extractor and the
 * PID it reads; reading a program's streams isn't rebuilt.
 */
package J3;

public final class h_2 implements h3.x_2 {
  public final h3.z_2 a;
  public final int b;

  public h_2(h3.z_2 extractor, int pid) {
    a = extractor;
    b = pid;
  }

  @Override
  public void b(D_2 adjuster, X2.k output, h3.B_2 idGenerator) {}

  @Override
  public void e(x_2 data) {}
}
