/* Stand-in for a media library's track id generator (shortened name; only passed on). */
package h3;

public final class B_2 {
}
