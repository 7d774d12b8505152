package app.core;

/** Callback called when a download is complete. */
public interface ResultCallback {
  /**
   * Called once the download is complete.
   */
  void onResult(Object result);
}
