/* Stand-in for a media library's factory (shortened name) whose one instance a is shared. */
package J2;

public class b_2 implements c_2 {
  public static final b_2 a = new b_2();
}
