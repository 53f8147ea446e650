/* Stand-in for a media library's default factory (shortened name), made once per provider. */
package J2;

public class a_2 implements c_2 {
}
