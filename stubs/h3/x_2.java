/* Stand-in for a media library's section payload reader (shortened name): it reads whole sections. */
package h3;

public interface x_2 {
  void b(J3.D_2 adjuster, X2.k output, B_2 idGenerator);

  void e(J3.x_2 data);
}
