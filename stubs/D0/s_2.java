/* Stand-in for a media library's DRM provision request (shortened name): its data and its url. */
package D0;

public final class s_2 {
  public final byte[] a;
  public final String b;

  public s_2(byte[] data, String defaultUrl) {
    a = data;
    b = defaultUrl;
  }
}
