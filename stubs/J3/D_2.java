/* Stand-in for a media library's timestamp adjuster (shortened name; timing isn't rebuilt). */
package J3;

public final class D_2 {
}
