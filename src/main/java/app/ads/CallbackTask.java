/*
 * Calls get() on the owner page's loader in doInBackground and discards the value. The callback
 * then runs in onPostExecute, after that call returns.
 */
package app.ads;

import app.core.BackgroundTask;

public final class CallbackTask extends BackgroundTask {
  public final OfferwallPage owner;
  public final Runnable callback;

  public CallbackTask(OfferwallPage owner, OfferwallTask callback) {
    this.owner = owner;
    this.callback = callback;
  }

  @Override
  public final Object doInBackground() {
    this.owner.loader.get();

    return null;
  }

  @Override
  public final void onPostExecute(Object result) {
    this.callback.run();
  }
}
