/* Stand-in for a calling library's call (a call isn't rebuilt): y() starts it. */
package X5;

public interface OutgoingCall {
  void y();
}
