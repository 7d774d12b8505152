/*
 * Sets Android priority 9 inside run, so the priority applies to this new thread rather than to
 * its creator.
 */
package executor;

public final class PriorityThread extends Thread {
  public PriorityThread() {}

  public PriorityThread(Runnable target) {
    super(target);
  }

  @Override
  public void run() {
    android.os.Process.setThreadPriority(9);
    super.run();
  }
}
