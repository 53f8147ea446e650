/* Stand-in for a calling library's call controller (shortened name): its call, and the observer it waits on. */
package X5;

public class z_2 {
  public final OutgoingCall b;
  public Object q;

  public z_2(OutgoingCall call) {
    b = call;
  }
}
