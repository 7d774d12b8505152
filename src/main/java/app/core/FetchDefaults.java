/*
 * Holds two shared static sources: a user-agent value whose default is the http.agent property
 * plus a suffix (a null property gives "null (deferred init)"), and a source throttled to refresh
 * every four hours.
 */
package app.core;

import app.ads.ValueSupplier;

import java.util.concurrent.TimeUnit;

public abstract class FetchDefaults {

  public static final UserAgentValue USER_AGENT = new UserAgentValue(
      System.getProperty("http.agent") + " (deferred init)");

  public static final ThrottledSource AGENT_CACHE = new ThrottledSource(
      TimeUnit.HOURS.toMillis(4), new ValueSupplier(29));

}
