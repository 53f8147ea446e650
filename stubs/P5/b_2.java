/* Stand-in for an aspect library's join point part (shortened name): what it is executing. */
package P5;

public final class b_2 {
  private final String signature;

  public b_2(String signature) {
    this.signature = signature;
  }

  /** The signature of the method executed. */
  public String a() {
    return signature;
  }
}
