package app.database;

import android.app.Activity;

import app.core.AbPrefs;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Kind 0: a queue of tasks parked until the preference stores are loaded (AbPrefs state 3).
 * Kind 1: the core's activity tracker: the started activities and the executor its tasks run on.
 */
public final class ActivityTracker {
    public final int kind;
    public final Object owner;
    public final Object executor;
    public final Set<Activity> activities = new HashSet<>();
    public final List<Runnable> queue = new ArrayList<>();
    public static volatile boolean freshStart;

    public ActivityTracker(Object owner, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.executor = kind == 1 ? owner : null;
    }

    /**
     * Parks the task while the stores are not loaded; returns false once they are, so the caller
     * runs it itself.
     */
    public static boolean enqueueIfPending(ActivityTracker tracker, Runnable runnable) {
        synchronized (tracker.queue) {
            if (((AbPrefs) tracker.owner).state == 3) {
                return false;
            }
            tracker.queue.add(runnable);
            return true;
        }
    }

    /**
     * Takes the parked tasks out of the queue.
     */
    public static List<Runnable> snapshot(ActivityTracker tracker) {
        synchronized (tracker.queue) {
            List<Runnable> tasks = new ArrayList<>(tracker.queue);
            tracker.queue.clear();
            return tasks;
        }
    }

    public static void onFreshStart() {
        freshStart = true;
    }

    public static void refresh() {
        freshStart = false;
    }
}
