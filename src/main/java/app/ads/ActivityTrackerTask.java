/*
 * Applies one activity start or stop to a SessionTracker under the tracker's monitor: action 0
 * adds the activity, and any other action removes it. Adding the first activity stamps resumedAt.
 * On first launch, or after more than 30 minutes paused, it also starts a new session by resetting
 * the wall-clock start and the foreground total. Removing the last activity banks the foreground
 * time through accumulateTime and records pausedAt, which the next start compares against.
 */
package app.ads;

import android.app.Activity;
import android.os.SystemClock;

public final class ActivityTrackerTask implements Runnable {
    public final int action;
    public final Activity activity;
    public final SessionTracker tracker;

    public ActivityTrackerTask(SessionTracker sessionTracker, Activity activity, int action) {
        this.action = action;
        this.tracker = sessionTracker;
        this.activity = activity;
    }

    @Override
    public final void run() {
        Activity current;
        SessionTracker session;
        switch (this.action) {
            case 0:
                session = this.tracker;
                current = this.activity;
                synchronized (session) {
                    // Read before the add so that only the step from no activities to one starts
                    // the foreground clock; a second activity, or a repeated add of the same one
                    // into the HashSet, leaves timing alone.
                    boolean hasActivities = session.hasActivities();
                    session.activities.add(current);
                    if (!hasActivities) {
                        long resumed = SystemClock.elapsedRealtime();
                        // A firstStartWallTime of 0 means no session has started yet, so one
                        // always begins.
                        if (session.firstStartWallTime != 0) {
                            // A new session starts after 30 minutes in the background
                            if (session.pausedAt != -1 && session.pausedAt < resumed - 1800000) {
                                session.firstStartWallTime = System.currentTimeMillis();
                                session.totalForegroundTime = 0;
                            }
                        } else {
                            session.firstStartWallTime = System.currentTimeMillis();
                            session.totalForegroundTime = 0;
                        }
                        // Throws NullPointerException if the activity is null.
                        current.getClass();
                        session.resumedAt = resumed;
                        // A pausedAt of -1 marks the app as in the foreground until the last
                        // activity stops.
                        session.pausedAt = -1;
                    }
                }
                return;
            default:
            session = this.tracker;
            current = this.activity;
            synchronized (session) {
                boolean hasActivities2 = session.hasActivities();
                session.activities.remove(current);
                // Only the step from one activity to none ends foreground time, so removing an
                // activity that was never added changes nothing. Resumed at 10,000 ms and paused
                // at 70,000 ms adds 60,000 ms.
                if (hasActivities2 && !session.hasActivities()) {
                    current.getClass();
                    long paused = SystemClock.elapsedRealtime();
                    session.accumulateTime(paused);
                    session.resumedAt = -1;
                    session.pausedAt = paused;
                }
            }
            return;
        }
    }
}
