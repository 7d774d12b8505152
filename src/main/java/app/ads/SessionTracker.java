/*
 * Shared state for foreground-time tracking, changed by ActivityTrackerTask under this object's
 * lock. It holds the started activities, the resume and pause times in elapsed realtime (-1 when
 * unset), and the session and lifetime foreground totals.
 */
package app.ads;

import android.app.Activity;

import java.util.HashSet;

import app.core.AbPrefs;
import ads.BackgroundTask;
import app.core.SerialExecutor;

public final class SessionTracker {
  public final HashSet<Activity> activities = new HashSet<>();
  public final SerialExecutor timer = new SerialExecutor();
  public volatile long savedTotalTime;
  public long resumedAt;
  public long pausedAt;
  public volatile boolean active;
  public long firstStartWallTime;
  public long totalForegroundTime;

  public SessionTracker() {
    savedTotalTime = -1;
    resumedAt = -1;
    pausedAt = -1;
  }

  public final boolean hasActivities() {
    return !activities.isEmpty();
  }

  /**
   * Adds end minus resumedAt to both totals, loading the lifetime total from "sest_totta" on first
   * use, then queues a background task. Moving resumedAt to end keeps the span from being counted
   * twice: resumed at 5,000 and ended at 65,000 adds 60,000.
   */
  public final void accumulateTime(long end) {
    long elapsed = end - resumedAt;
    totalForegroundTime += elapsed;
    if (savedTotalTime < 0) {
      RemoteConfig lut = ConfigHolder.config;
      savedTotalTime = AbPrefs.INSTANCE.getSdkPrefs()
          .getLong("sest_totta", 0);
    }
    savedTotalTime += elapsed;
    app.core.BackgroundTask.execute(new BackgroundTask(this, 7));
    resumedAt = end;
  }
}
