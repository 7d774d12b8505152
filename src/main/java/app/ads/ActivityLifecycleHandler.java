/*
 * Forwards Android activity lifecycle events in one of two roles, chosen by kind. With kind 0 the
 * owner wraps a WeakHashMap from each activity to its set of ActivityCallback objects, and resume,
 * pause and destroy are passed on to that activity's callbacks. With any other kind the owner is
 * an AppBrainCore. Then creation, start and stop queue tasks on its activity tracker's executor,
 * and pause and resume post tasks to its session tracker's timer. Creation or start may also show
 * an offer once the UI is ready.
 */
package app.ads;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import app.core.AbPrefs;
import app.core.SerialExecutor;
import app.database.ActivityTracker;
import app.fetch.DispatchTask;
import app.fetch.TaskRunner;
import app.util.MultiRoleWrapper;
import ads.AppAlertTask;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Iterator;
import java.util.Set;
import java.util.WeakHashMap;

public final class ActivityLifecycleHandler implements Application.ActivityLifecycleCallbacks {
    public int kind;
    public final Object owner;

    public ActivityLifecycleHandler(AppBrainCore appBrainCore) {
        this(appBrainCore, 1);
    }

    @Override
    public final void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        int i = this.kind;
        switch (i) {
            case 0:
                break;
            default:
                AppBrainCore appBrainCore = (AppBrainCore) this.owner;
                activity.getClass();
                appBrainCore.trackActivity(activity, true);
                // A null savedInstanceState means a fresh creation rather than a restore, so an
                // activity recreated from saved state does not show the offer again.
                if (savedInstanceState == null && !AdLoader.isAppVisible(activity)) {
                    AbPrefs.INSTANCE.runOnUiWhenReady(new ShowOfferRunnable(activity, 0));
                }
                // Creation, start and stop each queue their tracker work onto this same executor
                // instead of doing it inside the lifecycle callback.
                ActivityTracker activityTracker = appBrainCore.activityTracker;
                ((SerialExecutor) activityTracker.executor).execute(new TaskRunner(2, activityTracker, activity, savedInstanceState));
                break;
        }
    }

    @Override
    public final void onActivityDestroyed(Activity activity) {
        switch (this.kind) {
            case 0:
                // The entry is removed rather than read, so the map stops holding the destroyed
                // activity's callbacks. The removed set is no longer reachable through the map, so
                // it is iterated without a copy.
                Set<ActivityCallback> removed = (Set<ActivityCallback>) ((WeakHashMap) ((MultiRoleWrapper) this.owner).target).remove(activity);
                Collection collection = removed == null ? Collections.emptyList() : removed;
                Iterator iterator = collection.iterator();
                while (iterator.hasNext()) {
                    ((ActivityCallback) iterator.next()).onDestroy();
                }
                break;
        }
    }

    @Override
    public final void onActivityPaused(Activity activity) {
        int i = this.kind;
        Object obj = this.owner;
        switch (i) {
            case 0:
                Set<ActivityCallback> callbacks = (Set<ActivityCallback>) ((WeakHashMap) ((MultiRoleWrapper) obj).target).get(activity);
                // The set is copied before iterating, so a callback can register or unregister
                // callbacks for this activity without a ConcurrentModificationException. An
                // activity with no entry gives an empty loop.
                Collection arrayList = callbacks == null ? Collections.emptyList() : new ArrayList(callbacks);
                Iterator iterator = arrayList.iterator();
                while (iterator.hasNext()) {
                    ((ActivityCallback) iterator.next()).onPause();
                }
                break;
            default:
                SessionTracker sessionTracker = ((AppBrainCore) obj).sessionTracker;
                // getClass() throws NullPointerException at once if the session tracker is
                // missing. Pause and resume post the same task type, told apart by the last
                // argument: 1 for pause, 0 for resume.
                sessionTracker.getClass();
                sessionTracker.timer.execute(new ActivityTrackerTask(sessionTracker, activity, 1));
        }
    }

    @Override
    public final void onActivityResumed(Activity activity) {
        int i = this.kind;
        Object obj = this.owner;
        switch (i) {
            case 0:
                Set<ActivityCallback> callbacks = (Set<ActivityCallback>) ((WeakHashMap) ((MultiRoleWrapper) obj).target).get(activity);
                Collection arrayList = callbacks == null ? Collections.emptyList() : new ArrayList(callbacks);
                Iterator iterator = arrayList.iterator();
                while (iterator.hasNext()) {
                    ((ActivityCallback) iterator.next()).onResume();
                }
                break;
            default:
                SessionTracker sessionTracker = ((AppBrainCore) obj).sessionTracker;
                sessionTracker.getClass();
                sessionTracker.timer.execute(new ActivityTrackerTask(sessionTracker, activity, 0));
        }
    }

    @Override
    public final void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public final void onActivityStarted(Activity activity) {
        switch (this.kind) {
            case 0:
                break;
            default:
                AppBrainCore appBrainCore = (AppBrainCore) this.owner;
                BooleanState visibleState = appBrainCore.visibleState;
                visibleState.getClass();
                boolean isAppVisible = AdLoader.isAppVisible(activity);
                // The offer shows only when both this start and the previous recorded start report
                // the app not visible. For example, starts returning true, false, false show
                // nothing, nothing, then the offer.
                if (!isAppVisible && !visibleState.value) {
                    AbPrefs.INSTANCE.runOnUiWhenReady(new ShowOfferRunnable(activity, 1));
                }
                // The state is updated after the check, so it always holds the result of the
                // latest start.
                visibleState.value = isAppVisible;
                ActivityTracker activityTracker = appBrainCore.activityTracker;
                activityTracker.getClass();
                boolean isAppVisible2 = AdLoader.isAppVisible(activity);
                ((SerialExecutor) activityTracker.executor).execute(new AppAlertTask(activityTracker, activity, isAppVisible2));
        }
    }

    @Override
    public final void onActivityStopped(Activity activity) {
        switch (this.kind) {
            case 0:
                break;
            default:
                // Stop queues a DispatchTask of kind 12 on the same tracker executor that receives
                // the creation and start tasks.
                ActivityTracker activityTracker = ((AppBrainCore) this.owner).activityTracker;
                ((SerialExecutor) activityTracker.executor).execute(new DispatchTask(12, activityTracker, activity));
        }
    }

    public ActivityLifecycleHandler(Object target, int type) {
        // The owner must match the kind: a MultiRoleWrapper (kind 7) for 0, AppBrainCore otherwise, or the
        // casts fail.
        this.kind = type;
        this.owner = target;
    }
}
