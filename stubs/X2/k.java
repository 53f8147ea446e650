/* Stand-in for a media library's extractor output (shortened name; only passed on). */
package X2;

public interface k {
}
