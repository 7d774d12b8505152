/*
 * Caches the user agent string in the sdk prefs under one key, with a 24-hour ttl and timestamp
 * key "cached_user_agent_timestamp". readFrom returns the stored string or the default, and
 * writeTo stores under that same key, as CachedValue requires.
 */
package app.core;

import java.util.concurrent.TimeUnit;

import app.ads.ResultSink;
import app.fetch.DispatchTask;

/**
 * User-agent value, cached in the sdk prefs.
 */
public final class UserAgentValue extends CachedValue {

  public final String prefKey;
  public final String defaultAgent;

  public UserAgentValue(String defaultAgent) {
    super("cached_user_agent", TimeUnit.HOURS.toMillis(24));
    this.defaultAgent = defaultAgent;
    this.prefKey = "cached_user_agent";
  }

  @Override
  public final Object readFrom(PrefsStore store) {
    return store.getString(prefKey, defaultAgent);
  }

  @Override
  public final void requestFetch(ResultSink webCallback) {
    // The callback is wrapped in one DispatchTask, which is itself wrapped in another that is
    // posted to run after five seconds.
    DispatchTask task = new DispatchTask(18, this, webCallback);
    UiThreadUtil.postDelayed(TimeUnit.SECONDS.toMillis(5),
        new DispatchTask(19, this, task));
  }

  @Override
  public final void writeTo(MemoryEditor write, Object value) {
    String userAgent = (String) value;
    write.putString(prefKey, userAgent);
  }

}
