package util;

/** A gate that threads wait at until it is opened; once open it stays open. */
public final class Latch {
  private boolean open;

  public synchronized void open() {
    open = true;
    notifyAll();
  }

  public synchronized void block() throws InterruptedException {
    // A loop, since wait may wake before open is set.
    while (!open) {
      wait();
    }
  }
}
