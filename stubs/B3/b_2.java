/*
 * Stand-in for a list library's view bounds flags (shortened name). b holds four 3-bit groups of
 * allowed outcomes (1 greater, 2 equal, 4 less): child start against parent start (bits 0-2),
 * child start against parent end (4-6), child end against parent start (8-10) and child end
 * against parent end (12-14); an empty group checks nothing.
 */
package B3;

public final class b_2 {
  public int b;
  /** Parent start and end, child start and end. */
  public int c;
  public int d;
  public int e;
  public int f;

  /** Whether the bounds meet every check that b holds. */
  public boolean a() {
    return meets(0, e, c) && meets(4, e, d) && meets(8, f, c) && meets(12, f, d);
  }

  private boolean meets(int shift, int child, int parent) {
    int allowed = (b >> shift) & 7;
    int outcome = child > parent ? 1 : child == parent ? 2 : 4;
    return allowed == 0 || (allowed & outcome) != 0;
  }
}
