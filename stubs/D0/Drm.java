/* Stand-in for a media library's DRM interface (a device isn't rebuilt): it makes provision requests. */
package D0;

public interface Drm {
  s_2 e();
}
