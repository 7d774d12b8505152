package app.core;

import java.io.IOException;
import java.util.List;

import app.fetch.FetchResponse;

public final class FetchTask extends BackgroundTask {

  public final CallbackRegistry owner;

  public final String url;

  public FetchTask(CallbackRegistry cb, String url) {
    this.owner = cb;
    this.url = url;
  }

  @Override
  public final Object doInBackground() {
    // Throws NullPointerException early if owner is null.
    owner.getClass();
    try {
      // Any exception, and a 404, both give a FetchResult with null bytes, so callers always get a
      // result object.
      FetchResponse response = HttpFetcher.getInstance().fetch(null, url, false);
      if (response.code != 404) {
        return new FetchResult((byte[]) response.body);
      }
      new IOException("Http 404");
    } catch (Throwable e) {
      // In case of error, return null.
    }
    return new FetchResult(null);
  }

  @Override
  public final void onPostExecute(Object result) {
    FetchResult fetchResult = (FetchResult) result;
    synchronized (owner.waiters) {
      // Notify all the waiters
      List<ResultCallback> waiters = owner.waiters.get(url);
      if (waiters != null) {
        for (ResultCallback w : waiters) {
          w.onResult(fetchResult);
        }
      }
      // Note that we only remove the url from the map after invoking all the
      // callbacks. This will make any new calls to enqueue wait until we are
      // done to start a new task.
      owner.waiters.remove(url);
    }
  }
}
