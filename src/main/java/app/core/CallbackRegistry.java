package app.core;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Registry of callbacks when fetching some value. It is possible to register
 * several callbacks to the same url. We start a single background task per url.
 */
public final class CallbackRegistry {

  public final HashMap<String, List<ResultCallback>> waiters =
      new HashMap<String, List<ResultCallback>>();

  /**
   * The first caller for a url starts the fetch; later callers for the same url only add their
   * callback until FetchTask removes the entry.
   */
  public final void enqueue(String url, BitmapLoadCallback cb) {
    boolean alreadyRunning;
    synchronized (waiters) {
      List<ResultCallback> cbs = waiters.get(url);
      alreadyRunning = cbs != null;
      if (alreadyRunning) {
        cbs.add(cb);
      } else {
        cbs = new ArrayList<ResultCallback>();
        cbs.add(cb);
        waiters.put(url, cbs);
      }
      if (!alreadyRunning) {
        // The task is started inside the lock, so a second enqueue for the same url cannot start a
        // duplicate task.
        new FetchTask(this, url).executeTask(new Void[]{null});
      }
    }
  }
}
